package com.bratatia.chaturdroid.feature.ui.earnmore;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.invite.InviteFriendsViewModelFactory;

/**
 * Like the invite fragment, the activity takes a home factory and an invite-friends factory, each
 * written directly without validation.
 */
public final class InviteAndEarnActivityInjector implements e.b_2<InviteAndEarnActivity> {
    public static void injectHomeViewModelFactory(InviteAndEarnActivity inviteAndEarnActivity, HomeViewModelFactory homeViewModelFactory) {
        inviteAndEarnActivity.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectFriendsViewModelFactory(InviteAndEarnActivity inviteAndEarnActivity, InviteFriendsViewModelFactory inviteFriendsViewModelFactory) {
        inviteAndEarnActivity.friendsViewModelFactory = inviteFriendsViewModelFactory;
    }
}
