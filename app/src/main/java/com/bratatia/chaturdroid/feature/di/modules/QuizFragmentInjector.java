/*
 * Declares the AndroidInjector for QuestionFragment and its abstract Builder, both parameterized
 * by QuestionFragment.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.quiz.QuestionFragment;
import dagger.android.AndroidInjector;

public interface QuizFragmentInjector extends AndroidInjector<QuestionFragment>
{
    abstract class Builder extends AndroidInjector.Builder<QuestionFragment>
    {}
}
