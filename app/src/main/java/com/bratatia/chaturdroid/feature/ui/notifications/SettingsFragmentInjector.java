package com.bratatia.chaturdroid.feature.ui.notifications;

import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesViewModelFactory;

/**
 * The notifications fragment receives both a challenges factory and a notifications factory,
 * written to separate fields in either order.
 */
public final class SettingsFragmentInjector implements e.b_2<NotificationsFragment> {
    public static void injectUserChallengesVMFactory(NotificationsFragment notificationsFragment, UserChallengesViewModelFactory userChallengesViewModelFactory) {
        notificationsFragment.userChallengesVMFactory = userChallengesViewModelFactory;
    }

    public static void injectNotificationsVMFactory(NotificationsFragment notificationsFragment, NotificationsViewModelFactory notificationsViewModelFactory) {
        notificationsFragment.notificationsVMFactory = notificationsViewModelFactory;
    }
}
