/*
 * Builds HomeViewModel instances from six providers. get fetches five values and passes them to
 * the static create, which calls the HomeViewModel constructor. It then fetches a UserApi and sets
 * it on the new object through HomeViewModelInjector. The two steps must both run, because the
 * user API is not a constructor argument and a view model from create alone does not receive it
 * from this class.
 */
package com.bratatia.chaturdroid.feature.ui.home;

import com.bratatia.chaturdroid.feature.ui.auth.Authenticator;
import com.google.firebase.storage.FirebaseStorage;

import app.network.api.AnnouncementApi;
import app.network.api.CommunityApi;
import app.network.api.UserApi;
import app.data.sync.NotificationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the library Factory interface, whose get returns one HomeViewModel. This class is
 * separate from the HomeViewModelFactory type that the screens receive.
 */
public final class ViewModelFactory implements Factory<HomeViewModel> {
    private final Provider<Authenticator> authenticatorProvider;

    private final Provider<FirebaseStorage> storageProvider;

    private final Provider<NotificationRepository> notificationsRepositoryProvider;

    private final Provider<AnnouncementApi> announcementsApiServiceProvider;

    private final Provider<CommunityApi> communityApiServiceProvider;

    private final Provider<UserApi> userApiServiceProvider;

    /**
     * The six providers come in a fixed order that create mirrors. get reads them in that order,
     * except userApiServiceProvider, which it reads last.
     */
    public ViewModelFactory(Provider<Authenticator> authenticatorProvider, Provider<FirebaseStorage> storageProvider,
            Provider<NotificationRepository> notificationsRepositoryProvider, Provider<AnnouncementApi> announcementsApiServiceProvider,
            Provider<CommunityApi> communityApiServiceProvider, Provider<UserApi> userApiServiceProvider) {
        this.authenticatorProvider = authenticatorProvider;
        this.storageProvider = storageProvider;
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
        this.announcementsApiServiceProvider = announcementsApiServiceProvider;
        this.communityApiServiceProvider = communityApiServiceProvider;
        this.userApiServiceProvider = userApiServiceProvider;
    }

    public static ViewModelFactory create(Provider<Authenticator> authenticatorProvider, Provider<FirebaseStorage> storageProvider,
            Provider<NotificationRepository> notificationsRepositoryProvider, Provider<AnnouncementApi> announcementsApiServiceProvider,
            Provider<CommunityApi> communityApiServiceProvider, Provider<UserApi> userApiServiceProvider) {
        return new ViewModelFactory(authenticatorProvider, storageProvider, notificationsRepositoryProvider,
                announcementsApiServiceProvider, communityApiServiceProvider, userApiServiceProvider);
    }

    /**
     * A new view model with its user API set, as the one-argument-short constructor leaves it out.
     */
    @Override
    public HomeViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried authenticator,
        // storage, repository, announcements, community. If any of them throws, no view model is
        // built and the user API provider is never queried.
        HomeViewModel homeViewModel = create(authenticatorProvider.get(), storageProvider.get(), notificationsRepositoryProvider.get(),
                announcementsApiServiceProvider.get(), communityApiServiceProvider.get());
        // This runs on the object just built, before it is returned, so a caller of get always
        // receives it with the user API already written.
        HomeViewModelInjector.injectUserApiService(homeViewModel, userApiServiceProvider.get());
        return homeViewModel;
    }

    /**
     * Arguments pass to the constructor in this exact order; userApiService is not among them and
     * is set by HomeViewModelInjector.
     */
    public static HomeViewModel create(Authenticator authenticator, FirebaseStorage storage, NotificationRepository notificationsRepository, AnnouncementApi announcementsApiService, CommunityApi communityApiService) {
        return new HomeViewModel(authenticator, storage, notificationsRepository, announcementsApiService, communityApiService);
    }
}
