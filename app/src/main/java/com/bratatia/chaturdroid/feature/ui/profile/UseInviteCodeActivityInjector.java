package com.bratatia.chaturdroid.feature.ui.profile;

import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;

public final class UseInviteCodeActivityInjector implements e.b_2<UseInviteCodeActivity> {
    /**
     * Only the user-details factory is supplied; the activity's other fields are left untouched
     * here.
     */
    public static void injectUserDetailViewModelFactory(UseInviteCodeActivity useInviteCodeActivity, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        useInviteCodeActivity.userDetailViewModelFactory = userDetailsViewModelFactory;
    }
}
