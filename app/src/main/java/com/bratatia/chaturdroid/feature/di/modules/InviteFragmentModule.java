package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.invite.ContactsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ContactsFragment, the invite screen; the nested builder subclass builds it.
 */
public interface InviteFragmentModule extends AndroidInjector<ContactsFragment> {

    // Boilerplate to drive the injector
    abstract class InviteFragmentSubcomponent extends AndroidInjector.Builder<ContactsFragment> {
    }
}
