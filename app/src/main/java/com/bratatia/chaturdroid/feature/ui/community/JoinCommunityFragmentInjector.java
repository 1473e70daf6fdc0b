/*
 * Supplies a JoinCommunityFragment with a HomeViewModelFactory by reading the held provider in
 * injectMembers and passing the result to injectHome.
 */
package com.bratatia.chaturdroid.feature.ui.community;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A single setter writes the factory straight into the fragment field, without checks.
 */
public final class JoinCommunityFragmentInjector implements MembersInjector<JoinCommunityFragment> {
  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  public JoinCommunityFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
  }

  public static MembersInjector<JoinCommunityFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    return new JoinCommunityFragmentInjector(homeViewModelFactoryProvider);
  }

  /**
   * One get() per call; if the provider throws, the fragment's field is left as it was.
   */
  @Override
  public void injectMembers(JoinCommunityFragment instance) {
    injectHome(instance, homeViewModelFactoryProvider.get());
  }

  /**
   * Callable without an injector instance. A null factory is stored as given and overwrites any
   * earlier value.
   */
  public static void injectHome(JoinCommunityFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }
}
