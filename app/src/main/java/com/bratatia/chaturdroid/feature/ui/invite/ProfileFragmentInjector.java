package com.bratatia.chaturdroid.feature.ui.invite;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

/**
 * These two setters for InviteFriendsFragment each assign one field with no null check, so they
 * can run in either order.
 */
public final class ProfileFragmentInjector implements e.b_2<InviteFriendsFragment> {
    public static void injectHomeViewModelFactory(InviteFriendsFragment inviteFriendsFragment, HomeViewModelFactory homeViewModelFactory) {
        inviteFriendsFragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectFriendsViewModelFactory(InviteFriendsFragment inviteFriendsFragment, InviteFriendsViewModelFactory inviteFriendsViewModelFactory) {
        inviteFriendsFragment.friendsViewModelFactory = inviteFriendsViewModelFactory;
    }
}
