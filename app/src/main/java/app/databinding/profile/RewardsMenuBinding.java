/*
 * Exposes the views of a rewards-menu layout as public final fields, filled once through the
 * protected constructor. The fields are eight ConstraintLayout containers, nine ImageViews, eight
 * separator Views, and twenty-four TextViews: sixteen titles and descriptions plus eight fields
 * ending in Coins. That makes 49 views in all. The class does no binding itself. A concrete
 * subclass supplies the views, including the layout root, and decides what to bind.
 */
package app.databinding.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, with no view model, so the only binding work a subclass can do is on the views held
 * here.
 */
public abstract class RewardsMenuBinding extends ViewDataBinding {
  /**
   * Some field names use snake_case and others camelCase. Callers must use them exactly as
   * spelled.
   */
  @NonNull
  public final ConstraintLayout add_cash_container;
  @NonNull
  public final ConstraintLayout challenge_container;
  /**
   * One of nine ImageViews. Their names do not all line up with the containers, so check the
   * layout before assuming which row an image belongs to.
   */
  @NonNull
  public final ImageView imageView24;
  @NonNull
  public final ImageView imageViewChallenge;
  @NonNull
  public final ImageView imageViewPlay7;
  @NonNull
  public final ImageView imageViewProfile;
  @NonNull
  public final ImageView imageViewRef;
  @NonNull
  public final ImageView imageViewRefer;
  @NonNull
  public final ImageView imageViewTrophy;
  @NonNull
  public final ImageView imageViewUpdate;
  @NonNull
  public final ImageView imageViewWallet;
  @NonNull
  public final ConstraintLayout install_container;
  @NonNull
  public final ConstraintLayout play7_container;
  @NonNull
  public final ConstraintLayout ref_container;
  @NonNull
  public final ConstraintLayout refer_container;
  @NonNull
  public final TextView textViewChallenge;
  @NonNull
  public final TextView textViewChallengeDesc;
  /**
   * The eight fields ending in Coins are the only views that RewardsMenuBindingImpl binds a
   * background on.
   */
  @NonNull
  public final TextView textViewChallengeCoins;
  @NonNull
  public final TextView textViewInstall;
  @NonNull
  public final TextView textViewInstallDesc;
  @NonNull
  public final TextView textViewInstallCoins;
  @NonNull
  public final TextView textViewPlay;
  @NonNull
  public final TextView textViewPlay7;
  @NonNull
  public final TextView textViewPlay7Desc;
  @NonNull
  public final TextView textViewPlay7Coins;
  @NonNull
  public final TextView textViewPlayDesc;
  @NonNull
  public final TextView textViewPlayCoins;
  @NonNull
  public final TextView textViewRef;
  @NonNull
  public final TextView textViewRefDesc;
  @NonNull
  public final TextView textViewRefCoins;
  @NonNull
  public final TextView textViewRefer;
  @NonNull
  public final TextView textViewReferDesc;
  @NonNull
  public final TextView textViewReferCoins;
  @NonNull
  public final TextView textViewUpdate;
  @NonNull
  public final TextView textViewUpdateDesc;
  @NonNull
  public final TextView textViewUpdateCoins;
  @NonNull
  public final TextView textViewWallet;
  @NonNull
  public final TextView textViewWalletDesc;
  @NonNull
  public final TextView textViewWalletCoins;
  @NonNull
  public final ConstraintLayout trophy_container;
  @NonNull
  public final ConstraintLayout update_prod_container;
  /**
   * Typed as a plain View, like the other seven separator fields.
   */
  @NonNull
  public final View viewChallengeSeparator;
  @NonNull
  public final View viewInstallSeparator;
  @NonNull
  public final View viewPlay7Separator;
  @NonNull
  public final View viewRefSeparator;
  @NonNull
  public final View viewReferSeparator;
  @NonNull
  public final View viewTrophySeparator;
  @NonNull
  public final View viewUpdateSeparator;
  @NonNull
  public final View viewWalletSeparator;

  /**
   * Takes 49 views after the three base arguments, in an order close to alphabetical that differs
   * from the field order. Many neighbouring parameters share a type, such as the TextView run, so
   * a misplaced argument compiles and silently binds the wrong view. Any change to the layout must
   * keep this list and the subclass call in step.
   */
  protected RewardsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout add_cash_container, ConstraintLayout challenge_container,
      ImageView imageView24, ImageView imageViewChallenge, ImageView imageViewPlay7,
      ImageView imageViewProfile, ImageView imageViewRef, ImageView imageViewRefer,
      ImageView imageViewTrophy, ImageView imageViewUpdate, ImageView imageViewWallet,
      ConstraintLayout install_container, ConstraintLayout play7_container,
      ConstraintLayout ref_container, ConstraintLayout refer_container,
      TextView textViewChallenge, TextView textViewChallengeDesc, TextView textViewChallengeCoins,
      TextView textViewInstall, TextView textViewInstallDesc, TextView textViewInstallCoins,
      TextView textViewPlay, TextView textViewPlay7, TextView textViewPlay7Desc,
      TextView textViewPlay7Coins, TextView textViewPlayDesc, TextView textViewPlayCoins,
      TextView textViewRef, TextView textViewRefDesc, TextView textViewRefCoins,
      TextView textViewRefer, TextView textViewReferDesc, TextView textViewReferCoins,
      TextView textViewUpdate, TextView textViewUpdateDesc, TextView textViewUpdateCoins,
      TextView textViewWallet, TextView textViewWalletDesc, TextView textViewWalletCoins,
      ConstraintLayout trophy_container, ConstraintLayout update_prod_container,
      View viewChallengeSeparator, View viewInstallSeparator, View viewPlay7Separator,
      View viewRefSeparator, View viewReferSeparator, View viewTrophySeparator,
      View viewUpdateSeparator, View viewWalletSeparator) {
    // The base class is set up before any field is assigned, and each final field is then written
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.add_cash_container = add_cash_container;
    this.challenge_container = challenge_container;
    this.imageView24 = imageView24;
    this.imageViewChallenge = imageViewChallenge;
    this.imageViewPlay7 = imageViewPlay7;
    this.imageViewProfile = imageViewProfile;
    this.imageViewRef = imageViewRef;
    this.imageViewRefer = imageViewRefer;
    this.imageViewTrophy = imageViewTrophy;
    this.imageViewUpdate = imageViewUpdate;
    this.imageViewWallet = imageViewWallet;
    this.install_container = install_container;
    this.play7_container = play7_container;
    this.ref_container = ref_container;
    this.refer_container = refer_container;
    this.textViewChallenge = textViewChallenge;
    this.textViewChallengeDesc = textViewChallengeDesc;
    this.textViewChallengeCoins = textViewChallengeCoins;
    this.textViewInstall = textViewInstall;
    this.textViewInstallDesc = textViewInstallDesc;
    this.textViewInstallCoins = textViewInstallCoins;
    this.textViewPlay = textViewPlay;
    this.textViewPlay7 = textViewPlay7;
    this.textViewPlay7Desc = textViewPlay7Desc;
    this.textViewPlay7Coins = textViewPlay7Coins;
    this.textViewPlayDesc = textViewPlayDesc;
    this.textViewPlayCoins = textViewPlayCoins;
    this.textViewRef = textViewRef;
    this.textViewRefDesc = textViewRefDesc;
    this.textViewRefCoins = textViewRefCoins;
    this.textViewRefer = textViewRefer;
    this.textViewReferDesc = textViewReferDesc;
    this.textViewReferCoins = textViewReferCoins;
    this.textViewUpdate = textViewUpdate;
    this.textViewUpdateDesc = textViewUpdateDesc;
    this.textViewUpdateCoins = textViewUpdateCoins;
    this.textViewWallet = textViewWallet;
    this.textViewWalletDesc = textViewWalletDesc;
    this.textViewWalletCoins = textViewWalletCoins;
    this.trophy_container = trophy_container;
    this.update_prod_container = update_prod_container;
    this.viewChallengeSeparator = viewChallengeSeparator;
    this.viewInstallSeparator = viewInstallSeparator;
    this.viewPlay7Separator = viewPlay7Separator;
    this.viewRefSeparator = viewRefSeparator;
    this.viewReferSeparator = viewReferSeparator;
    this.viewTrophySeparator = viewTrophySeparator;
    this.viewUpdateSeparator = viewUpdateSeparator;
    this.viewWalletSeparator = viewWalletSeparator;
  }
}
