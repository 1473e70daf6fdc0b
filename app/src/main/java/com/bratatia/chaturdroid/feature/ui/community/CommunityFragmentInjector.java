package com.bratatia.chaturdroid.feature.ui.community;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModelFactory;

import dagger.MembersInjector;

/**
 * Two setters for CommunityFragment. Each writes a separate field, so they can run in either
 * order.
 */
public final class CommunityFragmentInjector implements MembersInjector<CommunityFragment> {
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
