/*
 * Supplies a ContactUsActivity with the home view-model factory. The provider is saved at
 * construction and read once per injectMembers call. The value is written by the static setter,
 * which can also be used on its own when a factory is already in hand.
 */
package com.bratatia.chaturdroid.feature.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactUsActivityInjector implements MembersInjector<ContactUsActivity> {
    private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

    public ContactUsActivityInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
        this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    }

    public static MembersInjector<ContactUsActivity> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
        return new ContactUsActivityInjector(homeViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ContactUsActivity instance) {
        // No other field of the activity is set here.
        injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    }

    /**
     * Stores the home factory on the activity, replacing any value already set.
     */
    public static void injectHomeViewModelFactory(ContactUsActivity contactUsActivity, HomeViewModelFactory homeViewModelFactory) {
        contactUsActivity.homeViewModelFactory = homeViewModelFactory;
    }
}
