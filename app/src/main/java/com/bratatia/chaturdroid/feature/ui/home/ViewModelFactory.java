package com.bratatia.chaturdroid.feature.ui.home;

import com.bratatia.chaturdroid.feature.ui.auth.Authenticator;
import app.network.api.AnnouncementApi;
import app.network.api.CommunityApi;
import app.data.sync.NotificationRepository;

public final class ViewModelFactory implements e.a.c_2<HomeViewModel> {
    /**
     * Arguments pass to the constructor in this exact order; userApiService is not among them and
     * is set by HomeViewModelInjector.
     */
    public static HomeViewModel create(Authenticator authenticator, com.google.firebase.storage.d_2 storage, NotificationRepository notificationsRepository, AnnouncementApi announcementsApiService, CommunityApi communityApiService) {
        return new HomeViewModel(authenticator, storage, notificationsRepository, announcementsApiService, communityApiService);
    }
}
