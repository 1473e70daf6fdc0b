/*
 * Dagger Android injector for ContestRunningActivity; its nested AndroidInjector.Builder subclass
 * takes the activity instance and returns the injector for it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.contests.ContestRunningActivity;

import dagger.android.AndroidInjector;

public interface ContestRunningActivityModule extends AndroidInjector<ContestRunningActivity> {


    // Boilerplate to drive the injector
    abstract class ContestRunningActivitySubcomponent extends AndroidInjector.Builder<ContestRunningActivity> {
    }
}
