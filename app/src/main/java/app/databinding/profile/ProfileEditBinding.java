/*
 * Declares a binding for a profile edit form that holds final references to its views and the
 * HomeViewModel it is bound to. A subclass builds it from an inflated view tree and supplies
 * setViewModel and the binding logic. The fields are set once in the constructor and never
 * reassigned.
 */
package app.databinding.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel;
import com.bratatia.chaturdroid.feature.widgets.FlatRadioGroup;

public abstract class ProfileEditBinding extends ViewDataBinding {

    public final FlatRadioGroup ageRadioGroup;
    public final RadioButton button1318;
    public final RadioButton button1924;
    public final RadioButton button24p;
    public final RadioButton button58;
    public final RadioButton button912;
    public final Button buttonSave;
    public final CountryCodePicker ccp;
    public final ConstraintLayout constraintLayout2;
    public final EditText editTextFullName;
    public final EditText editTextNickname;
    public final EditText editTextPaytmNumber;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.TextView labelFullName;
    public final android.widget.TextView labelNickName;
    public final android.widget.TextView labelPaytmNo;
    public final ConstraintLayout linearLayout2;
    public final android.widget.TextView textView5;
    public final android.widget.TextView tvNicknameInst;
    public final android.widget.TextView tvPaytmInst;
    public final android.widget.ImageView validPhone;
    /**
     * Assigned only by a subclass's setViewModel and read during that subclass's executeBindings;
     * it may be null until a view model is set.
     */
    protected HomeViewModel viewModel;

    /**
     * Receives the views already located and cast by a subclass. localFieldCount tells
     * ViewDataBinding how many observable slots to reserve.
     */
    protected ProfileEditBinding(Object bindingComponent, View root, int localFieldCount
        , FlatRadioGroup ageRadioGroup
        , android.widget.RadioButton button1318
        , android.widget.RadioButton button1924
        , android.widget.RadioButton button24p
        , android.widget.RadioButton button58
        , android.widget.RadioButton button912
        , android.widget.Button buttonSave
        , com.hbb20.CountryCodePicker ccp
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , android.widget.EditText editTextFullName
        , android.widget.EditText editTextNickname
        , android.widget.EditText editTextPaytmNumber
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView labelFullName
        , android.widget.TextView labelNickName
        , android.widget.TextView labelPaytmNo
        , androidx.constraintlayout.widget.ConstraintLayout linearLayout2
        , android.widget.TextView textView5
        , android.widget.TextView tvNicknameInst
        , android.widget.TextView tvPaytmInst
        , android.widget.ImageView validPhone
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ageRadioGroup = ageRadioGroup;
        this.button1318 = button1318;
        this.button1924 = button1924;
        this.button24p = button24p;
        this.button58 = button58;
        this.button912 = button912;
        this.buttonSave = buttonSave;
        this.ccp = ccp;
        this.constraintLayout2 = constraintLayout2;
        this.editTextFullName = editTextFullName;
        this.editTextNickname = editTextNickname;
        this.editTextPaytmNumber = editTextPaytmNumber;
        this.guideline = guideline;
        this.labelFullName = labelFullName;
        this.labelNickName = labelNickName;
        this.labelPaytmNo = labelPaytmNo;
        this.linearLayout2 = linearLayout2;
        this.textView5 = textView5;
        this.tvNicknameInst = tvNicknameInst;
        this.tvPaytmInst = tvPaytmInst;
        this.validPhone = validPhone;
    }
    /**
     * Implementations store the view model, mark it dirty and request a rebind rather than writing
     * views right away.
     */
    public abstract void setViewModel(HomeViewModel ViewModel);
}
