/*
 * Declares injection of StartingQuizActivity, together with its nested abstract
 * AndroidInjector.Builder subclass for that activity.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity;
import dagger.android.AndroidInjector;

public interface StartingQuizActivityInjector extends AndroidInjector<StartingQuizActivity>
{
    abstract class Builder extends AndroidInjector.Builder<StartingQuizActivity>
    {}
}
