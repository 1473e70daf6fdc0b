package com.bratatia.chaturdroid.feature.ui.invite;

import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;

public final class SignupFragmentInjector implements e.b_2<JoinedFriendsFragment> {
    /**
     * The field named viewModelFactory holds a UserDetailsViewModelFactory, not an invite-specific
     * factory.
     */
    public static void injectViewModelFactory(JoinedFriendsFragment joinedFriendsFragment, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        joinedFriendsFragment.viewModelFactory = userDetailsViewModelFactory;
    }
}
