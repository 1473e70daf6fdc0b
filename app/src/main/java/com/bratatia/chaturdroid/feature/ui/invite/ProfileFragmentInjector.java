/*
 * Supplies an InviteFriendsFragment with the home view-model factory and the invite-friends
 * view-model factory. The two providers are stored at construction. injectMembers reads each once,
 * home first, and passes each value to its own static setter. The fragment's invite field is
 * friendsViewModelFactory, unlike the friendsVMFactory field of InviteAndEarnActivity.
 */
package com.bratatia.chaturdroid.feature.ui.invite;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import javax.inject.Provider;

/**
 * These two setters for InviteFriendsFragment each assign one field with no null check, so they
 * can run in either order.
 */
public final class ProfileFragmentInjector implements dagger.MembersInjector<InviteFriendsFragment> {
    private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

    private final Provider<InviteFriendsViewModelFactory> friendsViewModelFactoryProvider;

    /**
     * The two generic types differ, so passing the providers in the wrong order does not compile.
     */
    public ProfileFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<InviteFriendsViewModelFactory> friendsViewModelFactoryProvider) {
        this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
        this.friendsViewModelFactoryProvider = friendsViewModelFactoryProvider;
    }

    public static dagger.MembersInjector<InviteFriendsFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<InviteFriendsViewModelFactory> friendsViewModelFactoryProvider) {
        return new ProfileFragmentInjector(homeViewModelFactoryProvider, friendsViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(InviteFriendsFragment instance) {
        // If the home provider throws, the invite provider is never queried and
        // friendsViewModelFactory keeps its earlier value.
        injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
        injectFriendsViewModelFactory(instance, friendsViewModelFactoryProvider.get());
    }

    public static void injectHomeViewModelFactory(InviteFriendsFragment inviteFriendsFragment, HomeViewModelFactory homeViewModelFactory) {
        inviteFriendsFragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectFriendsViewModelFactory(InviteFriendsFragment inviteFriendsFragment, InviteFriendsViewModelFactory inviteFriendsViewModelFactory) {
        inviteFriendsFragment.friendsViewModelFactory = inviteFriendsViewModelFactory;
    }
}
