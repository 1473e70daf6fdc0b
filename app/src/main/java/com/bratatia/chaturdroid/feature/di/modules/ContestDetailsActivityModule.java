/*
 * Dagger Android injector that fills the injected members of a ContestDetailsActivity; its nested
 * abstract builder subclass takes the instance and builds it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.contests.details.ContestDetailsActivity;

import dagger.android.AndroidInjector;

public interface ContestDetailsActivityModule extends AndroidInjector<ContestDetailsActivity> {

    // Boilerplate to drive the injector
    abstract class ContestDetailsActivitySubcomponent extends AndroidInjector.Builder<ContestDetailsActivity> {
    }
}
