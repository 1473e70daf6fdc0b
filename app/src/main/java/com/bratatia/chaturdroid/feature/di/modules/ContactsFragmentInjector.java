/*
 * Member-injection contract for InviteFriendsFragment, built through its nested abstract
 * AndroidInjector.Builder subclass.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.invite.InviteFriendsFragment;
import dagger.android.AndroidInjector;

public interface ContactsFragmentInjector extends AndroidInjector<InviteFriendsFragment> {
    abstract class Builder extends AndroidInjector.Builder<InviteFriendsFragment> {
    }
}
