/*
 * Fills an InviteAndEarnActivity with a home view-model factory and an invite-friends view-model
 * factory. injectMembers queries the two stored providers in turn and routes each value to its own
 * static setter. The invite factory ends up in a field named friendsVMFactory, while the setter
 * and provider use the longer friendsViewModelFactory name.
 */
package com.bratatia.chaturdroid.feature.ui.earnmore;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.invite.InviteFriendsViewModelFactory;
import javax.inject.Provider;

/**
 * Like the invite fragment, the activity takes a home factory and an invite-friends factory, each
 * written directly without validation.
 */
public final class InviteAndEarnActivityInjector implements dagger.MembersInjector<InviteAndEarnActivity> {
    private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

    private final Provider<InviteFriendsViewModelFactory> friendsViewModelFactoryProvider;

    /**
     * Parameter order is home first, invite second, matching the create method. The distinct
     * generic types keep a swapped call from compiling.
     */
    public InviteAndEarnActivityInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<InviteFriendsViewModelFactory> friendsViewModelFactoryProvider) {
        this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
        this.friendsViewModelFactoryProvider = friendsViewModelFactoryProvider;
    }

    public static dagger.MembersInjector<InviteAndEarnActivity> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<InviteFriendsViewModelFactory> friendsViewModelFactoryProvider) {
        return new InviteAndEarnActivityInjector(homeViewModelFactoryProvider, friendsViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(InviteAndEarnActivity instance) {
        // Home is fetched and written before the invite provider is touched. A failure in the home
        // provider therefore leaves friendsVMFactory unchanged.
        injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
        injectFriendsViewModelFactory(instance, friendsViewModelFactoryProvider.get());
    }

    public static void injectHomeViewModelFactory(InviteAndEarnActivity inviteAndEarnActivity, HomeViewModelFactory homeViewModelFactory) {
        inviteAndEarnActivity.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectFriendsViewModelFactory(InviteAndEarnActivity inviteAndEarnActivity, InviteFriendsViewModelFactory inviteFriendsViewModelFactory) {
        inviteAndEarnActivity.friendsVMFactory = inviteFriendsViewModelFactory;
    }
}
