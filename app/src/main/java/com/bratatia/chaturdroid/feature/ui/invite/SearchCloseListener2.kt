/*
 * When the search closes, clears searchQuery and reloads page 0; returning false keeps
 * SearchView's default close behavior.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import androidx.appcompat.widget.SearchView

class SearchCloseListener2(private val fragment: InviteFriendsFragment) :
    SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        fragment.searchQuery = ""
        fragment.loadData(0)
        return false
    }

}
