package com.bratatia.chaturdroid.feature.ui.profile;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;

/**
 * ProfileEditFragment gets the home and user-details factories that ProfileFragment also receives,
 * but not the challenges factory or repository.
 */
public final class ProfileSettingsInjector implements e.b_2<ProfileEditFragment> {
    public static void injectHomeViewModelFactory(ProfileEditFragment profileEditFragment, HomeViewModelFactory homeViewModelFactory) {
        profileEditFragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectUserDetailViewModelFactory(ProfileEditFragment profileEditFragment, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        profileEditFragment.userDetailViewModelFactory = userDetailsViewModelFactory;
    }
}
