package com.bratatia.chaturdroid.feature.ui.contests.details;

import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModelFactory;

public final class ContestTakenDetailActivityInjector implements e.b_2<ContestTakenDetailActivity> {
    /**
     * Stores the leaderboard factory on the activity, so the field needs at least package access
     * from here.
     */
    public static void injectLeaderBoardVMFactory(ContestTakenDetailActivity contestTakenDetailActivity, LeaderBoardViewModelFactory leaderBoardViewModelFactory) {
        contestTakenDetailActivity.leaderBoardVMFactory = leaderBoardViewModelFactory;
    }
}
