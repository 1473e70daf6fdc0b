package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.invite.InviteFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for InviteFragment; the nested builder subclass builds it.
 */
public interface InviteFragmentModule extends AndroidInjector<InviteFragment> {

    // Boilerplate to drive the injector
    abstract class InviteFragmentSubcomponent extends AndroidInjector.Builder<InviteFragment> {
    }
}
