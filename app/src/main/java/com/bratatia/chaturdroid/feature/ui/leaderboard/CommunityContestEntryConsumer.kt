/*
 * Writes each community contest entry from loadCommunityContestEntry into communityEntryLiveData;
 * setting value directly relies on that stream observing on the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.leaderboard

import com.bratatia.chaturdroid.feature.model.LeaderBoardEntry
import io.reactivex.functions.Consumer

internal class CommunityContestEntryConsumer(
    val viewModel: LeaderBoardViewModel
) : Consumer<LeaderBoardEntry> {
    /**
     * A null entry is forwarded unchanged to communityEntryLiveData.
     */
    override fun accept(t: LeaderBoardEntry?) {
        viewModel.communityEntryLiveData.value = t
    }
}
