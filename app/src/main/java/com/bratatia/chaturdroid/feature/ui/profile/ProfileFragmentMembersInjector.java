/*
 * Supplies a ProfileFragment with three view-model factories, for home, user details and user
 * challenges, plus a NotificationRepository. The four providers are stored at construction in the
 * order that create and the constructor take them. injectMembers reads them once each, in that
 * order, and passes each value to its own static setter. Field and setter names follow the
 * provider names, including the singular userDetailViewModelFactory that holds a
 * UserDetailsViewModelFactory.
 */
package com.bratatia.chaturdroid.feature.ui.profile;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;
import app.data.sync.NotificationRepository;

/**
 * Four setters for ProfileFragment, one field each. None depends on another, so they may run in
 * any order, and null arguments are stored unchanged.
 */
public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

    private final Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider;

    private final Provider<UserChallengesViewModelFactory> userChallengesVMFactoryProvider;

    private final Provider<NotificationRepository> notificationsRepositoryProvider;

    /**
     * All four parameters have distinct generic types, so any two swapped at a call site fail to
     * compile instead of filling the wrong fields.
     */
    public ProfileFragmentMembersInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider, Provider<UserChallengesViewModelFactory> userChallengesVMFactoryProvider, Provider<NotificationRepository> notificationsRepositoryProvider) {
        this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
        this.userDetailViewModelFactoryProvider = userDetailViewModelFactoryProvider;
        this.userChallengesVMFactoryProvider = userChallengesVMFactoryProvider;
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider, Provider<UserChallengesViewModelFactory> userChallengesVMFactoryProvider, Provider<NotificationRepository> notificationsRepositoryProvider) {
        return new ProfileFragmentMembersInjector(homeViewModelFactoryProvider, userDetailViewModelFactoryProvider, userChallengesVMFactoryProvider, notificationsRepositoryProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // Each value is fetched just before it is written. If one provider throws, earlier fields
        // stay set and later ones keep whatever they held.
        injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
        injectUserDetailViewModelFactory(instance, userDetailViewModelFactoryProvider.get());
        injectUserChallengesVMFactory(instance, userChallengesVMFactoryProvider.get());
        injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    }

    public static void injectHomeViewModelFactory(ProfileFragment profileFragment, HomeViewModelFactory homeViewModelFactory) {
        profileFragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectUserDetailViewModelFactory(ProfileFragment profileFragment, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        // The field keeps its singular name while the type name is plural. Renaming either side
        // requires changing this line.
        profileFragment.userDetailViewModelFactory = userDetailsViewModelFactory;
    }

    public static void injectUserChallengesVMFactory(ProfileFragment profileFragment, UserChallengesViewModelFactory userChallengesViewModelFactory) {
        // The challenges factory type comes from the profile challenges subpackage and is the same
        // type NotificationsFragment receives.
        profileFragment.userChallengesVMFactory = userChallengesViewModelFactory;
    }

    /**
     * The fragment gets the repository itself rather than a factory for it.
     */
    public static void injectNotificationsRepository(ProfileFragment profileFragment, NotificationRepository notificationRepository) {
        profileFragment.notificationsRepository = notificationRepository;
    }
}
