/*
 * Injects a ProfileEditFragment with the home view-model factory and the user-details view-model
 * factory. Both providers are held from construction. injectMembers reads the home provider and
 * writes its value, then reads and writes the user-details one, each through its own static
 * setter.
 */
package com.bratatia.chaturdroid.feature.ui.profile;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;

/**
 * ProfileEditFragment gets the home and user-details factories that ProfileFragment also receives,
 * but not the challenges factory or repository.
 */
public final class ProfileSettingsInjector implements MembersInjector<ProfileEditFragment> {
    private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

    private final Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider;

    /**
     * The two generic types differ, so swapped arguments fail to compile. create passes them
     * through in the same order.
     */
    public ProfileSettingsInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider) {
        this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
        this.userDetailViewModelFactoryProvider = userDetailViewModelFactoryProvider;
    }

    public static MembersInjector<ProfileEditFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider) {
        return new ProfileSettingsInjector(homeViewModelFactoryProvider, userDetailViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ProfileEditFragment instance) {
        // If the home provider throws, the user-details field is left untouched.
        injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
        injectUserDetailViewModelFactory(instance, userDetailViewModelFactoryProvider.get());
    }

    public static void injectHomeViewModelFactory(ProfileEditFragment profileEditFragment, HomeViewModelFactory homeViewModelFactory) {
        // This overwrites any earlier value, and no null check is made.
        profileEditFragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectUserDetailViewModelFactory(ProfileEditFragment profileEditFragment, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        // Uses the same singular field name, userDetailViewModelFactory, as ProfileFragment.
        profileEditFragment.userDetailViewModelFactory = userDetailsViewModelFactory;
    }
}
