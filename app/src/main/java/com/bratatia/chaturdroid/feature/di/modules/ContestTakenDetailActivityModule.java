/*
 * Dagger Android injector for ContestTakenDetailActivity, filling that activity's injected
 * members; the nested abstract AndroidInjector.Builder subclass takes the instance and builds it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.contests.details.ContestTakenDetailActivity;

import dagger.android.AndroidInjector;

public interface ContestTakenDetailActivityModule extends AndroidInjector<ContestTakenDetailActivity> {

    // Boilerplate to drive the injector
    abstract class ContestTakenDetailActivitySubcomponent extends AndroidInjector.Builder<ContestTakenDetailActivity> {
    }
}
