package com.bratatia.chaturdroid.feature.ui.home;

public final class ContactUsActivityInjector implements e.b_2<ContactUsActivity> {
    /**
     * Stores the home factory on the activity, replacing any value already set.
     */
    public static void injectHomeViewModelFactory(ContactUsActivity contactUsActivity, HomeViewModelFactory homeViewModelFactory) {
        contactUsActivity.homeViewModelFactory = homeViewModelFactory;
    }
}
