/*
 * Draws a contest list into the fragment's RecyclerView each time its LiveData emits. Each call
 * first shows the empty message, hides the list and stops the swipe-refresh spinner. For a
 * non-null list it then installs a new layout manager and a ContestsAdapter wired to the
 * fragment's click handler. Last, it shows either the list or the message, depending on whether
 * the list is empty.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratatia.chaturdroid.feature.R
import app.messaging.AppUtils
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.widgets.GridSpacingItemDecoration

class ContestListObserver(private val fragment: ContestsFragment) : Observer<List<ContestModel>?> {
    override fun onChanged(list: List<ContestModel>?) {
        showContests(list)
    }

    /**
     * A null list leaves the empty message showing and the list hidden.
     */
    fun showContests(list: List<ContestModel>?) {
        val emptyListMessage = fragment.requireView().findViewById<TextView>(R.id.tv_no_data)
        emptyListMessage.visibility = View.VISIBLE
        val contestList = fragment.requireView().findViewById<RecyclerView>(R.id.rv_contests)
        contestList.visibility = View.GONE

        // Turn swipe refresh loader off
        val swipeContainer =
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        swipeContainer.isRefreshing = false

        list?.let {
            val contestList = fragment.requireView().findViewById<RecyclerView>(R.id.rv_contests)
            contestList.apply {
                // Everything except the spacing decoration is rebuilt on each emission, so a
                // refresh replaces the whole adapter instead of updating its items.
                layoutManager = LinearLayoutManager(context)
                val spacing = AppUtils.dpToPxWithContext(2, context)
                // The list is shown again on every refresh; add the spacing only once
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingItemDecoration(2, spacing, true))
                }
                itemAnimator = DefaultItemAnimator()
                adapter = ContestsAdapter(it, fragment.clickListener)
            }
            val listView = fragment.requireView().findViewById<RecyclerView>(R.id.rv_contests)
            // Example: an empty list ends with the list gone and the message visible; a list of
            // three items ends the other way round.
            listView.visibility = if(list.isEmpty()) View.GONE else View.VISIBLE
            val msg = fragment.requireView().findViewById<TextView>(R.id.tv_no_data)
            msg.visibility = if(list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
