/*
 * Fills a NotificationsFragment with two view-model factories: the user-challenges factory from
 * the profile challenges package and the notifications factory from this package. injectMembers
 * reads the challenges provider first, then the notifications provider, and hands each value to
 * its own static setter.
 */
package com.bratatia.chaturdroid.feature.ui.notifications;

import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The notifications fragment receives both a challenges factory and a notifications factory,
 * written to separate fields in either order.
 */
public final class SettingsFragmentInjector implements MembersInjector<NotificationsFragment> {
    /**
     * The challenges factory is imported, while NotificationsViewModelFactory has no import and so
     * is resolved from this notifications package.
     */
    private final Provider<UserChallengesViewModelFactory> userChallengesVMFactoryProvider;

    private final Provider<NotificationsViewModelFactory> notificationsVMFactoryProvider;

    /**
     * The order is challenges then notifications, and create matches it. The differing generic
     * types make a swapped call fail to compile.
     */
    public SettingsFragmentInjector(Provider<UserChallengesViewModelFactory> userChallengesVMFactoryProvider,
            Provider<NotificationsViewModelFactory> notificationsVMFactoryProvider) {
        this.userChallengesVMFactoryProvider = userChallengesVMFactoryProvider;
        this.notificationsVMFactoryProvider = notificationsVMFactoryProvider;
    }

    public static MembersInjector<NotificationsFragment> create(Provider<UserChallengesViewModelFactory> userChallengesVMFactoryProvider,
            Provider<NotificationsViewModelFactory> notificationsVMFactoryProvider) {
        return new SettingsFragmentInjector(userChallengesVMFactoryProvider, notificationsVMFactoryProvider);
    }

    @Override
    public void injectMembers(NotificationsFragment instance) {
        // A throw from the challenges provider stops the call before notificationsVMFactory is
        // written.
        injectUserChallengesVMFactory(instance, userChallengesVMFactoryProvider.get());
        injectNotificationsVMFactory(instance, notificationsVMFactoryProvider.get());
    }

    public static void injectUserChallengesVMFactory(NotificationsFragment notificationsFragment, UserChallengesViewModelFactory userChallengesViewModelFactory) {
        notificationsFragment.userChallengesVMFactory = userChallengesViewModelFactory;
    }

    public static void injectNotificationsVMFactory(NotificationsFragment notificationsFragment, NotificationsViewModelFactory notificationsViewModelFactory) {
        notificationsFragment.notificationsVMFactory = notificationsViewModelFactory;
    }
}
