package com.bratatia.chaturdroid.feature.ui.contests.details

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.bratatia.chaturdroid.feature.model.LeaderBoard
import com.bratatia.chaturdroid.feature.model.LeaderBoardEntry
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter
import com.bratatia.chaturdroid.feature.ui.contests.LeaderBoardFragment

import com.bratatia.chaturdroid.feature.R

internal class LeaderBoardRankingObserver(
    private val activity: ContestTakenDetailActivity
) : Observer<LeaderBoardEntry> {
    override fun onChanged(it: LeaderBoardEntry?) {
        // Finds the current user's entry. The score views are shown only when that entry exists.
        val leaderBoard = it?.sortedEntries?.firstOrNull { activity.userId == it?.userId }
        if (leaderBoard != null) {
            activity.findViewById<TextView>(R.id.textViewScore)?.text = leaderBoard.points?.toString()
            activity.findViewById<TextView>(R.id.textViewScore)?.visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.lblScore)?.visibility = View.VISIBLE
        }


        // Tab 1 gets the list only when it is added. If the adapter or fragment is missing or
        // of another type, this step is skipped. A null list is sent as an empty one.
        val adapter = activity.findViewById<ViewPager>(R.id.viewPager).adapter as? TitledFragmentPagerAdapter
        val fragment = adapter?.getFragment(1) as?
                LeaderBoardFragment
        fragment?.let { leaderFragment ->
            if(leaderFragment.isAdded)
                leaderFragment.setLeaderData(it?.sortedEntries?: ArrayList<LeaderBoard>())
        }
    }

}
