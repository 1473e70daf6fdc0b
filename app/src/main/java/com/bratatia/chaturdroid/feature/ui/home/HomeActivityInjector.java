package com.bratatia.chaturdroid.feature.ui.home;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;
import app.network.api.LogApi;
import app.data.sync.NotificationRepository;

/**
 * Five independent setters; none reads another field, so the activity's dependencies can be
 * assigned in any order.
 */
public final class HomeActivityInjector implements e.b_2<HomeActivity> {
    public static void injectFirebaseAnalytics(HomeActivity homeActivity, FirebaseAnalytics firebaseAnalytics) {
        homeActivity.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectHomeViewModelFactory(HomeActivity homeActivity, HomeViewModelFactory homeViewModelFactory) {
        homeActivity.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectNotificationsRepository(HomeActivity homeActivity, NotificationRepository notificationRepository) {
        homeActivity.notificationsRepository = notificationRepository;
    }

    public static void injectUserDetailsViewModelFactory(HomeActivity homeActivity, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        homeActivity.userDetailsViewModelFactory = userDetailsViewModelFactory;
    }

    /**
     * Assigns the given LogApi to settingsStore, so that field's declared type must accept a
     * LogApi.
     */
    public static void injectSettingsStore(HomeActivity homeActivity, LogApi logApi) {
        homeActivity.settingsStore = logApi;
    }
}
