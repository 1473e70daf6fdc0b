/*
 * Abstract data-binding holder for the views of one screen. A subclass passes in the radio group,
 * its five radio buttons, the start button, the email field, the guideline, the constraint layout
 * and four text views. The protected constructor hands the binding component, the root and the
 * field count to ViewDataBinding, then stores each view in a final field.
 */
package app.databinding.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bratatia.chaturdroid.feature.widgets.FlatRadioGroup;

/**
 * Holds the views of the user details layout (activity_user_details), each set once by the
 * constructor.
 */
public abstract class AgeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final FlatRadioGroup ageRadioGroup;
  @NonNull
  public final RadioButton button1318;
  @NonNull
  public final RadioButton button1924;
  @NonNull
  public final RadioButton button24p;
  @NonNull
  public final RadioButton button58;
  @NonNull
  public final RadioButton button912;
  @NonNull
  public final Button buttonStart;
  @NonNull
  public final ConstraintLayout constraintLayout2;
  @NonNull
  public final EditText editTextEmail;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textViewProfile;

  protected AgeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlatRadioGroup ageRadioGroup, RadioButton button1318, RadioButton button1924,
      RadioButton button24p, RadioButton button58, RadioButton button912, Button buttonStart,
      ConstraintLayout constraintLayout2, EditText editTextEmail, Guideline guideline,
      TextView textView2, TextView textView5, TextView textView7, TextView textViewProfile) {
    // The base class must be set up first. _localFieldCount goes to ViewDataBinding as the number
    // of observable fields it will track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRadioGroup = ageRadioGroup;
    this.button1318 = button1318;
    this.button1924 = button1924;
    this.button24p = button24p;
    this.button58 = button58;
    this.button912 = button912;
    this.buttonStart = buttonStart;
    this.constraintLayout2 = constraintLayout2;
    this.editTextEmail = editTextEmail;
    this.guideline = guideline;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textViewProfile = textViewProfile;
  }
}
