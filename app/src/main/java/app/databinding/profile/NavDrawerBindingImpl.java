/*
 * Builds the concrete navigation-drawer binding on top of NavDrawerBinding. mapBindings collects
 * the drawer's views into a 9-slot array, and the private constructor casts each slot into the
 * superclass fields. Its one binding pass reads dirty bit 0x2 and sets the
 * DrawableResources.ic_email compound drawable on the user-name TextView. The view model is only
 * stored, and no binding reads from it.
 */
package app.databinding.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;
import app.messaging.ViewBindingsKt;
import app.resources.DrawableResources;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel;

public class NavDrawerBindingImpl extends NavDrawerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1, the root layout and the user-name TextView, are left out because mapBindings
    // finds them by binding tag rather than by id.
    sViewsWithIds.put(ViewIds.guideline2, 2);
    sViewsWithIds.put(ViewIds.profile_img, 3);
    sViewsWithIds.put(ViewIds.tv_nav_user_name, 4);
    sViewsWithIds.put(ViewIds.guideline9, 5);
    sViewsWithIds.put(ViewIds.drawerList, 6);
    sViewsWithIds.put(ViewIds.view, 7);
    sViewsWithIds.put(ViewIds.tvVersion, 8);
  }

  // bits of bindings still to be executed
  private long mDirtyFlags = -1L;

  public NavDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // 9 is the array length, covering indices 0 to 8 used by the private constructor.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }
  private NavDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[7]
        );
    // Clears the binding tags on the two tag-located views once they have been captured.
    this.rootLayout.setTag(null);
    this.userNameText.setTag(null);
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
      // Bit 0x2 is the only bit executeBindings tests. Setting it guarantees the next pass
      // reapplies the drawable.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot and clear happen under one lock, so an invalidateAll during the pass is not
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int userNameTextEmailDrawable = 0;
    // Example: after invalidateAll the snapshot is 0x2, and 0x2 & 0x2 is nonzero, so the icon is
    // set. A second pass with no invalidation sees 0 and does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
      userNameTextEmailDrawable = DrawableResources.ic_email;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingsKt.setCompoundDrawableRes(this.userNameText, userNameTextEmailDrawable, null);
    }
  }
}
