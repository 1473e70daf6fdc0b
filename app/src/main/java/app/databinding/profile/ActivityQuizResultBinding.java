package app.databinding.profile;

import android.view.View;

/**
 * The binding of the quiz result layout (activity_quiz_result), which binds no expression: the
 * screen finds its views itself.
 */
public class ActivityQuizResultBinding extends NoExpressionBinding {

  public ActivityQuizResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
