/*
 * Builds the concrete rewards-menu binding. mapBindings gathers the layout into a 50-slot array:
 * slot 0 is the root ScrollView, slots 1 to 8 are the eight Coins TextViews, and slots 9 to 49 are
 * the views that have ids. The private constructor casts the slots into the superclass fields and
 * clears the lookup tags. Its binding pass, gated on dirty bit 0x2, gives all eight Coins
 * TextViews the DrawableResources.ic_coin_bg background through ViewBindingsKt.setBackgroundRes.
 */
package app.databinding.profile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;
import app.messaging.ViewBindingsKt;
import app.resources.DrawableResources;

public class RewardsMenuBindingImpl extends RewardsMenuBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    // Covers slots 9 to 49 by id. Slots 0 to 8 are found by binding tag, since the ScrollView root
    // and the Coins TextViews are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.imageView24, 9);
    sViewsWithIds.put(ViewIds.install_container, 10);
    sViewsWithIds.put(ViewIds.imageViewProfile, 11);
    sViewsWithIds.put(ViewIds.viewInstallSeparator, 12);
    sViewsWithIds.put(ViewIds.textViewInstall, 13);
    sViewsWithIds.put(ViewIds.textViewInstallDesc, 14);
    sViewsWithIds.put(ViewIds.add_cash_container, 15);
    sViewsWithIds.put(ViewIds.imageViewWallet, 16);
    sViewsWithIds.put(ViewIds.viewWalletSeparator, 17);
    sViewsWithIds.put(ViewIds.textViewWallet, 18);
    sViewsWithIds.put(ViewIds.textViewWalletDesc, 19);
    sViewsWithIds.put(ViewIds.refer_container, 20);
    sViewsWithIds.put(ViewIds.imageViewRefer, 21);
    sViewsWithIds.put(ViewIds.viewReferSeparator, 22);
    sViewsWithIds.put(ViewIds.textViewRefer, 23);
    sViewsWithIds.put(ViewIds.textViewReferDesc, 24);
    sViewsWithIds.put(ViewIds.trophy_container, 25);
    sViewsWithIds.put(ViewIds.imageViewTrophy, 26);
    sViewsWithIds.put(ViewIds.viewTrophySeparator, 27);
    sViewsWithIds.put(ViewIds.textViewPlay, 28);
    sViewsWithIds.put(ViewIds.textViewPlayDesc, 29);
    sViewsWithIds.put(ViewIds.update_prod_container, 30);
    sViewsWithIds.put(ViewIds.imageViewUpdate, 31);
    sViewsWithIds.put(ViewIds.viewUpdateSeparator, 32);
    sViewsWithIds.put(ViewIds.textViewUpdate, 33);
    sViewsWithIds.put(ViewIds.textViewUpdateDesc, 34);
    sViewsWithIds.put(ViewIds.challenge_container, 35);
    sViewsWithIds.put(ViewIds.imageViewChallenge, 36);
    sViewsWithIds.put(ViewIds.viewChallengeSeparator, 37);
    sViewsWithIds.put(ViewIds.textViewChallenge, 38);
    sViewsWithIds.put(ViewIds.textViewChallengeDesc, 39);
    sViewsWithIds.put(ViewIds.ref_container, 40);
    sViewsWithIds.put(ViewIds.imageViewRef, 41);
    sViewsWithIds.put(ViewIds.viewRefSeparator, 42);
    sViewsWithIds.put(ViewIds.textViewRef, 43);
    sViewsWithIds.put(ViewIds.textViewRefDesc, 44);
    sViewsWithIds.put(ViewIds.play7_container, 45);
    sViewsWithIds.put(ViewIds.imageViewPlay7, 46);
    sViewsWithIds.put(ViewIds.viewPlay7Separator, 47);
    sViewsWithIds.put(ViewIds.textViewPlay7, 48);
    sViewsWithIds.put(ViewIds.textViewPlay7Desc, 49);
  }

  // views
  @NonNull
  private final ScrollView rootScrollView;

  // bits of bindings still to be executed
  private long mDirtyFlags = -1L;

  public RewardsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // 50 is the array length, for slots 0 to 49.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 50, sIncludes, sViewsWithIds));
  }
  private RewardsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Each argument's slot index must match the superclass parameter position. Example: the sixth
    // TextView parameter, textViewInstallCoins, receives bindings[1], a tag-located slot. The
    // neighbouring textViewInstall and textViewInstallDesc receive the id-mapped slots 13 and 14.
    super(bindingComponent, view, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (android.view.View) bindings[37]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[47]
        , (android.view.View) bindings[42]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[17]
        );
    // Clears the binding tags on the eight Coins views, which were located by tag, once they are
    // captured.
    this.textViewChallengeCoins.setTag(null);
    this.textViewInstallCoins.setTag(null);
    this.textViewPlay7Coins.setTag(null);
    this.textViewPlayCoins.setTag(null);
    this.textViewRefCoins.setTag(null);
    this.textViewReferCoins.setTag(null);
    this.textViewUpdateCoins.setTag(null);
    this.textViewWalletCoins.setTag(null);
    this.rootScrollView = (ScrollView) bindings[0];
    // The root's tag is cleared too before setRootTag stores this binding on the view.
    this.rootScrollView.setTag(null);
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
      // Bit 0x2 is the only bit executeBindings tests. Setting it makes the next pass reapply all
      // eight backgrounds.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields were registered, the base constructor having been
    // given 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking the snapshot inside the lock and applying the backgrounds outside it keeps the view
      // calls off the monitor.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int imageViewWalletBackground = 0;
    if ((dirtyFlags & 0x2L) != 0) {
      // The value stays 0 when the bit is clear, but it is only used inside the same bit test, so
      // 0 never reaches a view.
      imageViewWalletBackground = DrawableResources.ic_coin_bg;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // One resource id is applied to each of the eight Coins TextViews. Example: the first pass
      // snapshot of -1L masks to 0x2, so all eight receive ic_coin_bg.
      ViewBindingsKt.setBackgroundRes(this.textViewChallengeCoins, imageViewWalletBackground);
      ViewBindingsKt.setBackgroundRes(this.textViewInstallCoins, imageViewWalletBackground);
      ViewBindingsKt.setBackgroundRes(this.textViewPlay7Coins, imageViewWalletBackground);
      ViewBindingsKt.setBackgroundRes(this.textViewPlayCoins, imageViewWalletBackground);
      ViewBindingsKt.setBackgroundRes(this.textViewRefCoins, imageViewWalletBackground);
      ViewBindingsKt.setBackgroundRes(this.textViewReferCoins, imageViewWalletBackground);
      ViewBindingsKt.setBackgroundRes(this.textViewUpdateCoins, imageViewWalletBackground);
      ViewBindingsKt.setBackgroundRes(this.textViewWalletCoins, imageViewWalletBackground);
    }
  }
}
