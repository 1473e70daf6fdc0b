/*
 * Injects into an InviteFriendsViewModel rather than a fragment, writing the view model's userApi
 * field with a value taken from the stored provider. injectMembers does one provider lookup and
 * forwards the result to the static setter.
 */
package com.bratatia.chaturdroid.feature.ui.invite;

import app.network.api.UserApi;
import javax.inject.Provider;

public final class FragmentInjector implements dagger.MembersInjector<InviteFriendsViewModel> {
    private final Provider<UserApi> userApiProvider;

    public FragmentInjector(Provider<UserApi> userApiProvider) {
        this.userApiProvider = userApiProvider;
    }

    public static dagger.MembersInjector<InviteFriendsViewModel> create(Provider<UserApi> userApiProvider) {
        return new FragmentInjector(userApiProvider);
    }

    @Override
    public void injectMembers(InviteFriendsViewModel instance) {
        // One lookup per call.
        injectUserApi(instance, userApiProvider.get());
    }

    /**
     * Runs on an existing view model, because create in ContentFactory leaves userApi out.
     */
    public static void injectUserApi(InviteFriendsViewModel inviteFriendsViewModel, UserApi userApi) {
        inviteFriendsViewModel.userApi = userApi;
    }
}
