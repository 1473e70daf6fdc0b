/*
 * Injector for HomeActivity, paired with an abstract Builder typed to HomeActivity.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.home.HomeActivity;
import dagger.android.AndroidInjector;

public interface HomeActivityInjector extends AndroidInjector<HomeActivity>
{
    abstract class Builder extends AndroidInjector.Builder<HomeActivity>
    {}
}
