/*
 * Refilters the friend list on every change to the search text and again on submit, storing empty
 * input as an empty query. Both methods return false, so SearchView's default handling still runs.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.text.TextUtils
import androidx.appcompat.widget.SearchView

class SearchQueryListener(private val fragment: JoinedFriendsFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(query: String): Boolean {
        fragment.searchQuery = if (TextUtils.isEmpty(query)) "" else query
        fragment.filterFriends()
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.searchQuery = if (TextUtils.isEmpty(query)) "" else query
        fragment.filterFriends()
        return false
    }

}
