/*
 * AndroidInjector for SplashActivity, paired with an abstract Builder typed to SplashActivity.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.SplashActivity;
import dagger.android.AndroidInjector;

public interface SplashActivityInjector extends AndroidInjector<SplashActivity>
{
    abstract class Builder extends AndroidInjector.Builder<SplashActivity>
    {}
}
