package com.bratatia.chaturdroid.feature.ui.profile;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;
import app.data.sync.NotificationRepository;

/**
 * Four setters for ProfileFragment, one field each. None depends on another, so they may run in
 * any order, and null arguments are stored unchanged.
 */
public final class ProfileFragmentMembersInjector implements e.b_2<ProfileFragment> {
    public static void injectHomeViewModelFactory(ProfileFragment profileFragment, HomeViewModelFactory homeViewModelFactory) {
        profileFragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectUserDetailViewModelFactory(ProfileFragment profileFragment, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        profileFragment.userDetailViewModelFactory = userDetailsViewModelFactory;
    }

    public static void injectUserChallengesVMFactory(ProfileFragment profileFragment, UserChallengesViewModelFactory userChallengesViewModelFactory) {
        profileFragment.userChallengesVMFactory = userChallengesViewModelFactory;
    }

    /**
     * The fragment gets the repository itself rather than a factory for it.
     */
    public static void injectNotificationsRepository(ProfileFragment profileFragment, NotificationRepository notificationRepository) {
        profileFragment.notificationsRepository = notificationRepository;
    }
}
