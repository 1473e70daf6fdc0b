/*
 * Supplies a UseInviteCodeActivity with the user-details view-model factory. The constructor and
 * create only store the provider. injectMembers asks it for one factory and writes it through the
 * static setter into userDetailViewModelFactory.
 */
package com.bratatia.chaturdroid.feature.ui.profile;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;

public final class UseInviteCodeActivityInjector implements MembersInjector<UseInviteCodeActivity> {
    /**
     * Read only when an activity is injected, not at construction.
     */
    private final Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider;

    public UseInviteCodeActivityInjector(Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider) {
        this.userDetailViewModelFactoryProvider = userDetailViewModelFactoryProvider;
    }

    public static MembersInjector<UseInviteCodeActivity> create(Provider<UserDetailsViewModelFactory> userDetailViewModelFactoryProvider) {
        return new UseInviteCodeActivityInjector(userDetailViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(UseInviteCodeActivity instance) {
        // Every call repeats the provider lookup and overwrites the field, so injecting the same
        // activity twice keeps the second result.
        injectUserDetailViewModelFactory(instance, userDetailViewModelFactoryProvider.get());
    }

    /**
     * Only the user-details factory is supplied; the activity's other fields are left untouched
     * here.
     */
    public static void injectUserDetailViewModelFactory(UseInviteCodeActivity useInviteCodeActivity, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        useInviteCodeActivity.userDetailViewModelFactory = userDetailsViewModelFactory;
    }
}
