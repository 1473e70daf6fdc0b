/*
 * When the search view closes, this clears the query and refills the list with every friend.
 * Returning false leaves SearchView's default close handling in place.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import androidx.appcompat.widget.SearchView

internal class SearchCloseListener(private val fragment: JoinedFriendsFragment): SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        fragment.searchQuery = ""
        fragment.filterFriends()
        return false
    }
}
