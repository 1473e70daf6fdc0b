/*
 * Forwards each non-null leaderboard Resource emission to
 * CommunityFragment.handleLeaderBoardState; null emissions are dropped, so the handler never
 * receives null.
 */
package com.bratatia.chaturdroid.feature.ui.community

import androidx.lifecycle.Observer
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.LeaderBoardResponse

class LeaderBoardObserver(private val fragment:CommunityFragment): Observer<Resource<LeaderBoardResponse>> {
    override fun onChanged(it : Resource<LeaderBoardResponse>?) {
        if (it!=null) {
            fragment.handleLeaderBoardState(it)
        }
    }

}
