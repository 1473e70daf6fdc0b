/*
 * Gives a CommunityHomeFragment its HomeViewModelFactory: each injectMembers call reads the stored
 * provider once and hands the value to injectHome.
 */
package com.bratatia.chaturdroid.feature.ui.community;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A single static setter writes the factory straight into the fragment field, without checks.
 */
public final class CommunityHomeFragmentInjector implements MembersInjector<CommunityHomeFragment> {
  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  /**
   * create and this constructor are interchangeable; the provider is only read later.
   */
  public CommunityHomeFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
  }

  public static MembersInjector<CommunityHomeFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    return new CommunityHomeFragmentInjector(homeViewModelFactoryProvider);
  }

  /**
   * Calling this again on the same fragment replaces the field with a fresh get() result. If get()
   * throws, the field keeps its old value.
   */
  @Override
  public void injectMembers(CommunityHomeFragment instance) {
    injectHome(instance, homeViewModelFactoryProvider.get());
  }

  public static void injectHome(CommunityHomeFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }
}
