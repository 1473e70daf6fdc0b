/*
 * Holds the views of a navigation-drawer layout as public final fields, plus a nullable
 * HomeViewModel. A concrete subclass passes the views through the protected constructor in
 * parameter order, implements setViewModel, and can read the stored model back through
 * getViewModel.
 */
package app.databinding.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel;

public abstract class NavDrawerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView drawerList;
  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Guideline startGuideline;
  @NonNull
  public final ImageView profileImage;
  /**
   * Protected, so only subclasses write it. It stays null until setViewModel stores a model.
   */
  @Nullable
  protected HomeViewModel viewModel;
  @NonNull
  public final TextView userNameText;
  @NonNull
  public final TextView versionLabelText;
  @NonNull
  public final TextView versionText;
  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View separatorView;

  /**
   * Arguments are positional: two Guidelines and three TextViews sit in the list, and swapping
   * either pair compiles but misassigns the views.
   */
  protected NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView drawerList, ConstraintLayout rootLayout, Guideline startGuideline,
      Guideline endGuideline, ImageView profileImage, TextView userNameText, TextView versionText,
      TextView versionLabelText, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerList = drawerList;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.profileImage = profileImage;
    this.userNameText = userNameText;
    this.versionText = versionText;
    this.versionLabelText = versionLabelText;
    this.separatorView = separatorView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }
}
