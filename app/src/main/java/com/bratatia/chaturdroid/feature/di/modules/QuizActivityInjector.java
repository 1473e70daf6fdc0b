/*
 * Injector for QuizActivity, with a nested abstract Builder bound to the same type.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.quiz.QuizActivity;
import dagger.android.AndroidInjector;

public interface QuizActivityInjector extends AndroidInjector<QuizActivity>
{
    abstract class Builder extends AndroidInjector.Builder<QuizActivity>
    {}
}
