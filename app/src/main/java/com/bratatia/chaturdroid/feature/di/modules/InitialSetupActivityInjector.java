/*
 * Defines the AndroidInjector for InitialSetupActivity and its abstract Builder, both typed to
 * that activity.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.auth.InitialSetupActivity;
import dagger.android.AndroidInjector;

public interface InitialSetupActivityInjector extends AndroidInjector<InitialSetupActivity>
{
    abstract class Builder extends AndroidInjector.Builder<InitialSetupActivity>
    {}
}
