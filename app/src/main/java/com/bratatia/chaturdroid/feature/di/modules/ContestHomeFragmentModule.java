/*
 * Injects the dependencies of ContestHomeFragment through Dagger Android; the nested
 * AndroidInjector.Builder subclass takes the fragment instance and builds this injector.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.contests.ContestHomeFragment;

import dagger.android.AndroidInjector;

public interface ContestHomeFragmentModule extends AndroidInjector<ContestHomeFragment> {

    // Boilerplate to drive the injector
    abstract class ContestHomeFragmentSubcomponent extends AndroidInjector.Builder<ContestHomeFragment> {
    }
}
