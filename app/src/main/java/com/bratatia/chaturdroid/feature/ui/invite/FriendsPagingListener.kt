/*
 * Connects the endless scroll callback to the fragment: when the base listener asks for more rows,
 * the page number is passed to InviteFriendsFragment.loadData, which turns it into the view model
 * query arguments.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.EndlessScrollListener
import com.bratatia.chaturdroid.feature.application.Log2

internal class FriendsPagingListener(
    private val fragment: InviteFriendsFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        Log2.debug("TAG","LoadPAge:"+page)
        // Triggered only when new data needs to be appended to the list
        fragment.loadData(page)
    }
}
