package app.databinding.profile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that binds no expression: its screen finds its views itself, so there is
 * never anything to rebind.
 */
public abstract class NoExpressionBinding extends ViewDataBinding {

  protected NoExpressionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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
