/*
 * Dagger Android injector for ContestResultActivity; the nested abstract builder subclass is
 * seeded with the activity instance and builds this injector.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.contests.ContestResultActivity;

import dagger.android.AndroidInjector;

public interface ContestResultActivityModule extends AndroidInjector<ContestResultActivity> {

    // Boilerplate to drive the injector
    abstract class ContestResultActivitySubcomponent extends AndroidInjector.Builder<ContestResultActivity> {
    }
}
