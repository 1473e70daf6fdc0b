/*
 * Dagger Android injector for CommunityHomeFragment; the nested abstract builder subclass is
 * seeded with that fragment instance and builds this injector.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.community.CommunityHomeFragment;

import dagger.android.AndroidInjector;

public interface UiStateActivityModule extends AndroidInjector<CommunityHomeFragment> {

    // Boilerplate to drive the injector
    abstract class UiStateActivitySubcomponent extends AndroidInjector.Builder<CommunityHomeFragment> {
    }
}
