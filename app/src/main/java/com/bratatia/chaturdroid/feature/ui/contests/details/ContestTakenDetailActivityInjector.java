/*
 * Hands a ContestTakenDetailActivity the leaderboard view-model factory, a type from the
 * leaderboard package rather than the contests one. The stored provider is queried on each
 * injectMembers call. The result goes through the static setter into the activity's
 * leaderBoardVMFactory field.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details;

import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContestTakenDetailActivityInjector implements MembersInjector<ContestTakenDetailActivity> {
  private final Provider<LeaderBoardViewModelFactory> leaderBoardViewModelFactoryProvider;

  /**
   * Keeping the provider instead of a factory means the factory is obtained only when an activity
   * is injected, with one lookup per injection.
   */
  public ContestTakenDetailActivityInjector(Provider<LeaderBoardViewModelFactory> leaderBoardViewModelFactoryProvider) {
    this.leaderBoardViewModelFactoryProvider = leaderBoardViewModelFactoryProvider;
  }

  public static MembersInjector<ContestTakenDetailActivity> create(Provider<LeaderBoardViewModelFactory> leaderBoardViewModelFactoryProvider) {
    return new ContestTakenDetailActivityInjector(leaderBoardViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContestTakenDetailActivity instance) {
    injectLeaderBoardVMFactory(instance, leaderBoardViewModelFactoryProvider.get());
  }

    /**
     * Stores the leaderboard factory on the activity, so the field needs at least package access
     * from here.
     */
    public static void injectLeaderBoardVMFactory(ContestTakenDetailActivity contestTakenDetailActivity, LeaderBoardViewModelFactory leaderBoardViewModelFactory) {
        contestTakenDetailActivity.leaderBoardVMFactory = leaderBoardViewModelFactory;
    }
}
