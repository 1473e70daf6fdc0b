/*
 * Dagger Android injector for ContestsFragment; the nested AndroidInjector.Builder subclass is
 * seeded with the fragment and builds this injector.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.contests.ContestsFragment;

import dagger.android.AndroidInjector;

public interface ContestsFragmentModule extends AndroidInjector<ContestsFragment> {

    // Boilerplate to drive the injector
    abstract class ContestsFragmentSubcomponent extends AndroidInjector.Builder<ContestsFragment> {
    }
}
