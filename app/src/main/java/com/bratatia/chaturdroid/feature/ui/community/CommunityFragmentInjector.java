/*
 * Gives a CommunityFragment both a home and a leaderboard view-model factory. injectMembers
 * fetches each one from its provider and passes it to its own static setter, which writes the
 * field with no checks.
 */
package com.bratatia.chaturdroid.feature.ui.community;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Two setters for CommunityFragment. Each writes a separate field, so they can run in either
 * order.
 */
public final class CommunityFragmentInjector implements MembersInjector<CommunityFragment> {
  /**
   * Both providers are stored unread; nothing is fetched until injectMembers runs.
   */
  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  private final Provider<LeaderBoardViewModelFactory> leaderBoardViewModelFactoryProvider;

  public CommunityFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<LeaderBoardViewModelFactory> leaderBoardViewModelFactoryProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.leaderBoardViewModelFactoryProvider = leaderBoardViewModelFactoryProvider;
  }

  public static MembersInjector<CommunityFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<LeaderBoardViewModelFactory> leaderBoardViewModelFactoryProvider) {
    return new CommunityFragmentInjector(homeViewModelFactoryProvider, leaderBoardViewModelFactoryProvider);
  }

  /**
   * The home provider is read first. If it throws, neither field changes; if the leaderboard
   * provider throws, only homeViewModelFactory has been replaced.
   */
  @Override
  public void injectMembers(CommunityFragment instance) {
    injectHome(instance, homeViewModelFactoryProvider.get());
    injectSettings(instance, leaderBoardViewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set just this field on a fragment without a provider.
   */
  public static void injectHome(CommunityFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }

  /**
   * Assigns the leaderBoardViewModelFactory field.
   */
  public static void injectSettings(CommunityFragment instance,
      LeaderBoardViewModelFactory leaderBoardViewModelFactory) {
        instance.leaderBoardViewModelFactory = leaderBoardViewModelFactory;
  }
}
