/*
 * Gives a CoinsFragment its HomeViewModelFactory; injectMembers reads the stored provider and
 * passes the value on to injectHome.
 */
package com.bratatia.chaturdroid.feature.ui.ledger;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Single setter for CoinsFragment; it overwrites homeViewModelFactory as given.
 */
public final class CoinsFragmentInjector implements MembersInjector<CoinsFragment> {
  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  /**
   * The provider is kept unread, so nothing is fetched until a fragment is injected.
   */
  public CoinsFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
  }

  public static MembersInjector<CoinsFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    return new CoinsFragmentInjector(homeViewModelFactoryProvider);
  }

  /**
   * If get() throws, the exception leaves injectMembers and homeViewModelFactory stays unchanged.
   */
  @Override
  public void injectMembers(CoinsFragment instance) {
    injectHome(instance, homeViewModelFactoryProvider.get());
  }

  public static void injectHome(CoinsFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }
}
