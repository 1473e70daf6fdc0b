/*
 * Dagger Android injector for FragmentDrawer; the nested AndroidInjector.Builder subclass is
 * seeded with the fragment instance and builds this injector.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.home.FragmentDrawer;

import dagger.android.AndroidInjector;

public interface FragmentDrawerModule extends AndroidInjector<FragmentDrawer> {

    // Boilerplate to drive the injector
    abstract class FragmentDrawerSubcomponent extends AndroidInjector.Builder<FragmentDrawer> {
    }
}
