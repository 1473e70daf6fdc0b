package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R

class MyRankScrollListener(private val activity: LeaderBoardFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Without a LinearLayoutManager the position falls back to 0.
        val currentLastItemPos = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        // Visibility is recomputed on every scroll callback, so it follows the current list
        // position.
        // myRank shows while the user's own row lies below the visible rows.
        if (currentLastItemPos < activity.selectedPosition) {
            activity.requireView().findViewById<View>(R.id.myRank).setVisibility(View.VISIBLE)
        } else {
            activity.requireView().findViewById<View>(R.id.myRank).setVisibility(View.GONE)
        }

    }
}
