/*
 * Dagger Android injector for CommunityFragment; the nested AndroidInjector.Builder subclass takes
 * the fragment instance and builds this injector.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.community.CommunityFragment;

import dagger.android.AndroidInjector;

public interface UiStateFragmentModule extends AndroidInjector<CommunityFragment> {

    // Boilerplate to drive the injector
    abstract class UiStateFragmentSubcomponent extends AndroidInjector.Builder<CommunityFragment> {
    }
}
