/*
 * Binds the profile edit form's full name and nickname fields to the details LiveData of a
 * HomeViewModel. The dirty bits are 0x1 when the details LiveData changes, 0x2 when a view model
 * is set and 0x4 for a full rebind. Setters and the observer callback set bits and request a
 * rebind. executeBindings clears the bits, re-registers the details observer and writes both edit
 * texts. The other views are only located and exposed through the base class fields.
 */
package app.databinding.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.LayoutConstants;
import app.databinding.ViewIds;

import com.bratatia.chaturdroid.feature.model.UserDetails;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel;
import com.bratatia.chaturdroid.feature.widgets.FlatRadioGroup;

public class ProfileEditBindingImpl extends ProfileEditBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 through 21. Slots 0 to 2 hold the root and the two bound edit
     * texts.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(ViewIds.labelNickName, 3);
        viewIdsMap.put(ViewIds.tv_nickname_inst, 4);
        viewIdsMap.put(ViewIds.labelFullName, 5);
        viewIdsMap.put(ViewIds.labelPaytmNo, 6);
        viewIdsMap.put(ViewIds.linearLayout2, 7);
        viewIdsMap.put(ViewIds.ccp, 8);
        viewIdsMap.put(ViewIds.editText_carrierNumber, 9);
        viewIdsMap.put(ViewIds.valid_phone, 10);
        viewIdsMap.put(ViewIds.tv_paytm_inst, 11);
        viewIdsMap.put(ViewIds.textView5, 12);
        viewIdsMap.put(ViewIds.constraintLayout2, 13);
        viewIdsMap.put(ViewIds.guideline, 14);
        viewIdsMap.put(ViewIds.button58, 15);
        viewIdsMap.put(ViewIds.button912, 16);
        viewIdsMap.put(ViewIds.button1318, 17);
        viewIdsMap.put(ViewIds.button1924, 18);
        viewIdsMap.put(ViewIds.button24p, 19);
        viewIdsMap.put(ViewIds.ageRadioGroup, 20);
        viewIdsMap.put(ViewIds.buttonSave, 21);
    }
    private final android.widget.ScrollView mboundView0;

    /**
     * Starts all-ones so the binding counts as pending until the constructor's invalidateAll sets
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, viewIdsMap));
    }
    /**
     * One local field slot is reserved, slot 0, for the details LiveData. The view mapped under
     * editText_carrierNumber (slot 9) is passed on as editTextPaytmNumber.
     */
    private ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (FlatRadioGroup) bindings[20]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[19]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.Button) bindings[21]
        , (com.hbb20.CountryCodePicker) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        );
        // Only the views that receive bound values have their lookup tags cleared.
        this.editTextFullName.setTag(null);
        this.editTextNickname.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 falls inside the 0x7 mask, so overwriting any pending bits still forces a complete pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(LayoutConstants.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserDetails((LiveData<UserDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserDetails(LiveData<UserDetails> UserDetails, int fieldId) {
        // Only a whole-value change (_all) marks details dirty. Other field ids return false.
        if (fieldId == LayoutConstants._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailsDisplayName = null;
        java.lang.String viewModelDetailsNickname = null;
        com.bratatia.chaturdroid.feature.model.UserDetails viewModelGetDetails1 = null;
        com.bratatia.chaturdroid.feature.ui.home.HomeViewModel viewModel = this.viewModel;
        LiveData viewModelGetDetails = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getDetails()
                    viewModelGetDetails = viewModel.getDetails();
            }
            // Registers slot 0 on the current details LiveData, or unregisters it when the view
            // model is null.
            updateLiveDataRegistration(0, viewModelGetDetails);

            if (viewModelGetDetails != null) {
                viewModelGetDetails1 = (UserDetails) viewModelGetDetails.getValue();
            }

            // With no view model, no LiveData or no value yet, both strings stay null and the
            // fields are set to null text.
            if (viewModelGetDetails1 != null) {
                // read viewModel.details.displayName
                viewModelDetailsDisplayName = viewModelGetDetails1.getDisplayName();
                // read viewModel.details.nickname
                viewModelDetailsNickname = viewModelGetDetails1.getNickname();
            }
        }
        // TextViewBindingAdapter.setText leaves an EditText alone when its content already
        // matches, so a rebind does not reset text that is the same.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFullName, viewModelDetailsDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNickname, viewModelDetailsNickname);
        }
    }
}
