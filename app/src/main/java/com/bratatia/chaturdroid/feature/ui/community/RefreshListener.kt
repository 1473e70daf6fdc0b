/*
 * Handles swipe-to-refresh on the community screen by reloading the leaderboard for the fragment's
 * known community id.
 */
package com.bratatia.chaturdroid.feature.ui.community

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratatia.chaturdroid.feature.R

class RefreshListener(private val fragment:CommunityFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val communityId = fragment.communityId
        if (communityId !=null) {
            fragment.leaderBoardViewModel.loadLeaderBoard(communityId)
        }else{
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }
    }

}
