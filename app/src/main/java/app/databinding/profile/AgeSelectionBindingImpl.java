/*
 * Wraps an inflated view tree in a binding object for the AgeSelectionBinding fields. The public
 * constructor has ViewDataBinding.mapBindings collect the views into a 15-slot array. The private
 * constructor casts each slot and passes it to the superclass, then schedules the first binding
 * pass. That pass reads one dirty bit and, when it is set, puts the DrawableResources.ic_email
 * icon on the EditText as a compound drawable through ViewBindingsKt.setCompoundDrawableRes.
 */
package app.databinding.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;
import app.messaging.ViewBindingsKt;
import app.resources.DrawableResources;

public class AgeSelectionBindingImpl extends AgeSelectionBinding {

  /**
   * Null because this layout includes no other binding layouts, so mapBindings has none to
   * resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Maps each layout id to its slot in the bindings array. Slots 0 and 1 are absent because the
   * root and the EditText are not found by id but by the binding tag mapBindings looks for.
   */
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.textView2, 2);
    sViewsWithIds.put(ViewIds.textViewProfile, 3);
    sViewsWithIds.put(ViewIds.textView7, 4);
    sViewsWithIds.put(ViewIds.textView5, 5);
    sViewsWithIds.put(ViewIds.constraintLayout2, 6);
    sViewsWithIds.put(ViewIds.guideline, 7);
    sViewsWithIds.put(ViewIds.button58, 8);
    sViewsWithIds.put(ViewIds.button912, 9);
    sViewsWithIds.put(ViewIds.button1318, 10);
    sViewsWithIds.put(ViewIds.button1924, 11);
    sViewsWithIds.put(ViewIds.button24p, 12);
    sViewsWithIds.put(ViewIds.ageRadioGroup, 13);
    sViewsWithIds.put(ViewIds.buttonStart, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // bits of bindings still to be executed
  private long mDirtyFlags = -1L;

  public AgeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // 15 is the array length, one slot for each index 0 to 14 that the private constructor reads.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }
  private AgeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 0 tells the base class there are no observable fields to watch, which is why
    // onFieldChange never has work. Each argument's position must match the superclass parameter
    // order.
    super(bindingComponent, view, 0
        , (com.bratatia.chaturdroid.feature.widgets.FlatRadioGroup) bindings[13]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.Button) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.EditText) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the binding tag that mapBindings used to find this view, so the tag is free again.
    this.editTextEmail.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(view);
    invalidateAll();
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

  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only bit executeBindings tests. The starting value -1L also has it set, so
      // the first pass applies the icon even before this call.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying into a local lets the view updates below run outside the lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int emailDrawable = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      emailDrawable = DrawableResources.ic_email;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingsKt.setCompoundDrawableRes(this.editTextEmail, emailDrawable, null);
    }
  }
}
