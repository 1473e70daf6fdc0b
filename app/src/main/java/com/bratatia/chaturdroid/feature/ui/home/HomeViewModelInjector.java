/*
 * Sets the userApiService field of a HomeViewModel that already exists. injectMembers reads the
 * stored provider once and passes the result to the static setter. ViewModelFactory also calls
 * this setter directly, right after building a view model.
 */
package com.bratatia.chaturdroid.feature.ui.home;

import app.network.api.UserApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeViewModelInjector implements MembersInjector<HomeViewModel> {
    private final Provider<UserApi> userApiProvider;

    public HomeViewModelInjector(Provider<UserApi> userApiProvider) {
        this.userApiProvider = userApiProvider;
    }

    public static MembersInjector<HomeViewModel> create(Provider<UserApi> userApiProvider) {
        return new HomeViewModelInjector(userApiProvider);
    }

    @Override
    public void injectMembers(HomeViewModel instance) {
        // Only userApiService is written; other view model state stays as the constructor set it.
        injectUserApiService(instance, userApiProvider.get());
    }

    /**
     * Needed after construction, because the five-argument create leaves userApiService out.
     */
    public static void injectUserApiService(HomeViewModel homeViewModel, UserApi userApi) {
        homeViewModel.userApiService = userApi;
    }
}
