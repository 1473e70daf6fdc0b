package app.databinding.profile;

import android.view.View;

import com.bratatia.chaturdroid.feature.ui.auth.AuthViewModel;

/**
 * The binding of the setup layout (activity_initial_setup): it holds the AuthViewModel that the
 * setup pages share; no view of the layout binds an expression.
 */
public abstract class InitialSetupBinding extends NoExpressionBinding {
  protected AuthViewModel mViewModel;

  protected InitialSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public void setViewModel(AuthViewModel viewModel) {
    mViewModel = viewModel;
  }

  public AuthViewModel getViewModel() {
    return mViewModel;
  }
}
