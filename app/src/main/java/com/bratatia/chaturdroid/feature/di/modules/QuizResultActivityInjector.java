/*
 * AndroidInjector contract for QuizResultActivity, with an abstract Builder nested inside for that
 * activity.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.quizresults.QuizResultActivity;
import dagger.android.AndroidInjector;

public interface QuizResultActivityInjector extends AndroidInjector<QuizResultActivity>
{
    abstract class Builder extends AndroidInjector.Builder<QuizResultActivity>
    {}
}
