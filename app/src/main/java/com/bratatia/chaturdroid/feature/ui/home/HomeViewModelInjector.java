package com.bratatia.chaturdroid.feature.ui.home;

import app.network.api.UserApi;

public final class HomeViewModelInjector implements e.b_2<HomeViewModel> {
    /**
     * Needed after construction, because the five-argument create leaves userApiService out.
     */
    public static void injectUserApiService(HomeViewModel homeViewModel, UserApi userApi) {
        homeViewModel.userApiService = userApi;
    }
}
