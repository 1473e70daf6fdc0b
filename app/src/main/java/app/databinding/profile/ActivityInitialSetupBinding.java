package app.databinding.profile;

import android.view.View;

/**
 * The binding that LayoutDataBinderMapper builds for activity_initial_setup.
 */
public class ActivityInitialSetupBinding extends InitialSetupBinding {

  public ActivityInitialSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
