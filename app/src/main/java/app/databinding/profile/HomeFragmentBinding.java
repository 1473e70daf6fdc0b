/*
 * Holds direct references to every view of a home-screen layout, plus a nullable HomeViewModel
 * slot. The references are public final fields filled once by the protected constructor. A
 * concrete subclass must supply each view in the constructor's parameter order and implement
 * setViewModel. The class only stores the references and does no binding logic of its own.
 */
package app.databinding.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel;

/**
 * Abstract, so a concrete subclass creates instances and decides what setViewModel does.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;
  @NonNull
  public final Button addBtn;
  @NonNull
  public final ImageButton btnRewards;
  @NonNull
  public final ImageButton btnUpcoming;
  @NonNull
  public final ImageButton btnWallet;
  @NonNull
  public final ConstraintLayout challengeLayout;
  @NonNull
  public final FloatingActionButton fabChallenge;
  @NonNull
  public final Guideline guideline5;
  /**
   * Filled from the constructor parameter llApp, so the field name and the parameter name differ.
   */
  @NonNull
  public final ConstraintLayout ll_app_the_app;
  @NonNull
  public final ConstraintLayout bannerLayout;
  @NonNull
  public final LinearLayout llAmount;
  @NonNull
  public final LinearLayout llChallengeAmount;
  @NonNull
  public final LinearLayout llChallengeTwo;
  @NonNull
  public final LinearLayout llSecondary;
  @NonNull
  public final LinearLayout metaData;
  @NonNull
  public final TextView bannerButtonText;
  @NonNull
  public final TextView bannerTitleText;
  @NonNull
  public final ImageView bannerLogo;
  @NonNull
  public final TextView txtChallengeContestActiveUser;
  @NonNull
  public final TextView txtChallengeContestCurrentXp;
  @NonNull
  public final TextView txtChallengeContestDesc;
  @NonNull
  public final TextView txtChallengeContestMax;
  @NonNull
  public final TextView txtChallengeContestRewardTitle;
  @NonNull
  public final TextView txtChallengeContestTitle;
  @NonNull
  public final TextView txtCharter;
  @NonNull
  public final TextView txtRewardsCount;
  /**
   * Despite its name, this field holds a ProgressBar, not a TextView.
   */
  @NonNull
  public final ProgressBar txtUnderLevelMax;
  /**
   * Holds an ImageView, filled from the constructor parameter txtHome.
   */
  @NonNull
  public final ImageView txt_home;
  /**
   * An ImageView, although the field name starts with txt.
   */
  @NonNull
  public final ImageView txtKing;
  @NonNull
  public final TextView txtChallengeAmount;
  @NonNull
  public final TextView txtChallengeAmountMax;
  @NonNull
  public final TextView txtInfo;
  @NonNull
  public final LinearLayout llSummary;
  @NonNull
  public final LinearLayout llDetails;
  @NonNull
  public final TextView txtTitle;
  /**
   * Nullable and protected. Only subclasses can write it, and any code that reads it must handle
   * null before a model is set.
   */
  @Nullable
  protected HomeViewModel viewModel;

  /**
   * Arguments are matched by position, and the parameter order differs from the field declaration
   * order. A caller that swaps two arguments of the same type, such as two ImageButtons or two
   * TextViews, still compiles but ends up with the wrong view in each field.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ImageButton btnRewards, ImageButton btnUpcoming, ImageButton btnWallet,
      Button addBtn, FloatingActionButton fabChallenge, ConstraintLayout challengeLayout,
      ConstraintLayout bannerLayout, ConstraintLayout llApp, Guideline guideline5,
      ProgressBar txtUnderLevelMax, ImageView txtHome, ImageView bannerLogo,
      LinearLayout llAmount, LinearLayout llChallengeAmount, LinearLayout llSecondary,
      LinearLayout llChallengeTwo, LinearLayout metaData, TextView txtRewardsCount,
      TextView txtChallengeContestCurrentXp, ImageView txtKing, TextView txtChallengeContestTitle,
      TextView txtChallengeContestRewardTitle, TextView txtChallengeContestDesc,
      TextView txtChallengeContestActiveUser, TextView txtCharter,
      TextView txtChallengeContestMax, TextView txtChallengeAmount,
      TextView txtChallengeAmountMax, TextView bannerButtonText, TextView bannerTitleText,
      TextView txtInfo, LinearLayout llSummary, LinearLayout llDetails, TextView txtTitle) {
    // The base class is set up first, then every field is assigned exactly once, as the final
    // modifiers require.
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeLayout = challengeLayout;
    this.txtChallengeContestCurrentXp = txtChallengeContestCurrentXp;
    this.txtChallengeContestTitle = txtChallengeContestTitle;
    this.txtKing = txtKing;
    this.txtChallengeAmountMax = txtChallengeAmountMax;
    this.containerLayout = containerLayout;
    this.btnRewards = btnRewards;
    this.btnUpcoming = btnUpcoming;
    this.btnWallet = btnWallet;
    this.addBtn = addBtn;
    this.fabChallenge = fabChallenge;
    this.bannerLayout = bannerLayout;
    this.ll_app_the_app = llApp;
    this.guideline5 = guideline5;
    this.txtUnderLevelMax = txtUnderLevelMax;
    this.txt_home = txtHome;
    this.bannerLogo = bannerLogo;
    this.llAmount = llAmount;
    this.llChallengeAmount = llChallengeAmount;
    this.llSecondary = llSecondary;
    this.llChallengeTwo = llChallengeTwo;
    this.metaData = metaData;
    this.txtRewardsCount = txtRewardsCount;
    this.txtChallengeAmount = txtChallengeAmount;
    this.txtChallengeContestDesc = txtChallengeContestDesc;
    this.bannerButtonText = bannerButtonText;
    this.bannerTitleText = bannerTitleText;
    this.txtChallengeContestActiveUser = txtChallengeContestActiveUser;
    this.txtChallengeContestRewardTitle = txtChallengeContestRewardTitle;
    this.txtCharter = txtCharter;
    this.txtChallengeContestMax = txtChallengeContestMax;
    this.txtInfo = txtInfo;
    this.llSummary = llSummary;
    this.llDetails = llDetails;
    this.txtTitle = txtTitle;
  }

  /**
   * Each subclass decides whether storing the model also marks bindings dirty or requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
