/*
 * Reloads the fragment's contest list on a swipe-to-refresh gesture, using the list type the
 * fragment holds.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ContestRefreshListener(private val fragment: ContestsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.contestsViewModel.loadContestList(fragment.contestListType)
    }
}
