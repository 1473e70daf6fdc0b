package com.bratatia.chaturdroid.feature.ui.invite;

import app.network.api.UserApi;

public final class FragmentInjector implements e.b_2<InviteFriendsViewModel> {
    /**
     * Runs on an existing view model, because create in ContentFactory leaves userApi out.
     */
    public static void injectUserApi(InviteFriendsViewModel inviteFriendsViewModel, UserApi userApi) {
        inviteFriendsViewModel.userApi = userApi;
    }
}
