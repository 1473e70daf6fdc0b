/*
 * Sets the HomeViewModelFactory field of a JoinCommunityLeaderFragment. The injector keeps a
 * provider, and injectMembers takes one value from it and passes it to the static injectHome.
 */
package com.bratatia.chaturdroid.feature.ui.community;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A single setter writes the factory straight into the fragment field, without checks.
 */
public final class JoinCommunityLeaderFragmentInjector implements MembersInjector<JoinCommunityLeaderFragment> {
  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  public JoinCommunityLeaderFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
  }

  public static MembersInjector<JoinCommunityLeaderFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    return new JoinCommunityLeaderFragmentInjector(homeViewModelFactoryProvider);
  }

  /**
   * Re-running injection on the same fragment replaces the field with whatever the provider
   * returns at that time.
   */
  @Override
  public void injectMembers(JoinCommunityLeaderFragment instance) {
    injectHome(instance, homeViewModelFactoryProvider.get());
  }

  /**
   * The field must not be private, since this class assigns it from outside the fragment.
   */
  public static void injectHome(JoinCommunityLeaderFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }
}
