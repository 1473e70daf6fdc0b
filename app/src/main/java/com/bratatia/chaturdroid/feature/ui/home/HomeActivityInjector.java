/*
 * Supplies a HomeActivity with five dependencies: FirebaseAnalytics, the home and user-details
 * view-model factories, a NotificationRepository and a LogApi. The constructor and create take the
 * providers in one order and store them in matching fields. injectMembers queries each provider
 * once, in that same order, and sends each value to its own static setter. Several names differ
 * between provider, setter and field, such as analytics going to mFirebaseAnalytics.
 */
package com.bratatia.chaturdroid.feature.ui.home;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;
import app.network.api.LogApi;
import app.data.sync.NotificationRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Five independent setters; none reads another field, so the activity's dependencies can be
 * assigned in any order.
 */
public final class HomeActivityInjector implements MembersInjector<HomeActivity> {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

    private final Provider<NotificationRepository> notificationsRepositoryProvider;

    private final Provider<UserDetailsViewModelFactory> userDetailsViewModelFactoryProvider;

    private final Provider<LogApi> settingsStoreProvider;

    /**
     * This parameter order is the contract for create and every caller: analytics, home factory,
     * repository, user-details factory, then log API. The generic types all differ, so a swapped
     * pair fails to compile.
     */
    public HomeActivityInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<NotificationRepository> notificationsRepositoryProvider,
            Provider<UserDetailsViewModelFactory> userDetailsViewModelFactoryProvider, Provider<LogApi> settingsStoreProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
        this.userDetailsViewModelFactoryProvider = userDetailsViewModelFactoryProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static MembersInjector<HomeActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<NotificationRepository> notificationsRepositoryProvider,
            Provider<UserDetailsViewModelFactory> userDetailsViewModelFactoryProvider, Provider<LogApi> settingsStoreProvider) {
        return new HomeActivityInjector(firebaseAnalyticsProvider, homeViewModelFactoryProvider, notificationsRepositoryProvider,
                userDetailsViewModelFactoryProvider, settingsStoreProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // Each get happens just before its write. If one provider throws, the fields already set
        // stay set and the later ones keep their earlier values.
        injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
        injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
        injectUserDetailsViewModelFactory(instance, userDetailsViewModelFactoryProvider.get());
        injectSettingsStore(instance, settingsStoreProvider.get());
    }

    public static void injectFirebaseAnalytics(HomeActivity homeActivity, FirebaseAnalytics firebaseAnalytics) {
        homeActivity.mFirebaseAnalytics = firebaseAnalytics;
    }

    public static void injectHomeViewModelFactory(HomeActivity homeActivity, HomeViewModelFactory homeViewModelFactory) {
        homeActivity.homeViewModelFactory = homeViewModelFactory;
    }

    /**
     * The activity holds the repository instance the provider returns, not a factory for one.
     */
    public static void injectNotificationsRepository(HomeActivity homeActivity, NotificationRepository notificationRepository) {
        homeActivity.notificationsRepository = notificationRepository;
    }

    /**
     * The factory type comes from the signup package, the same type the profile screens receive.
     */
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
