package app.databinding.profile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of the quiz result layout (activity_quiz_result), which binds no expression: the
 * screen finds its views itself.
 */
public class ActivityQuizResultBinding extends ViewDataBinding {

  public ActivityQuizResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
