/*
 * Gives a JoinedFriendsFragment its view-model factory, taken from a provider of the signup
 * package's UserDetailsViewModelFactory. The provider is stored at construction. Each
 * injectMembers call reads it once and writes the value through the static setter.
 */
package com.bratatia.chaturdroid.feature.ui.invite;

import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;
import javax.inject.Provider;

public final class SignupFragmentInjector implements dagger.MembersInjector<JoinedFriendsFragment> {
    private final Provider<UserDetailsViewModelFactory> userDetailsViewModelFactoryProvider;

    public SignupFragmentInjector(Provider<UserDetailsViewModelFactory> userDetailsViewModelFactoryProvider) {
        this.userDetailsViewModelFactoryProvider = userDetailsViewModelFactoryProvider;
    }

    public static dagger.MembersInjector<JoinedFriendsFragment> create(Provider<UserDetailsViewModelFactory> userDetailsViewModelFactoryProvider) {
        return new SignupFragmentInjector(userDetailsViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(JoinedFriendsFragment instance) {
        // Nothing else on the fragment is touched, and calling again overwrites the field with the
        // provider's next value.
        injectViewModelFactory(instance, userDetailsViewModelFactoryProvider.get());
    }

    /**
     * The field named viewModelFactory holds a UserDetailsViewModelFactory, not an invite-specific
     * factory.
     */
    public static void injectViewModelFactory(JoinedFriendsFragment joinedFriendsFragment, UserDetailsViewModelFactory userDetailsViewModelFactory) {
        joinedFriendsFragment.viewModelFactory = userDetailsViewModelFactory;
    }
}
