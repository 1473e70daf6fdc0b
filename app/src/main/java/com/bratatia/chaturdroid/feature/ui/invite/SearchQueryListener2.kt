/*
 * Passes SearchView text to the fragment: on every change and on submit, the text becomes
 * searchQuery and the list reloads from page 0, so results follow each keystroke.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.text.TextUtils
import androidx.appcompat.widget.SearchView

class SearchQueryListener2(private val fragment: InviteFriendsFragment) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextChange(query: String): Boolean {
        // An empty query clears the filter, so loadData falls back to loadContacts.
        fragment.searchQuery = if (!TextUtils.isEmpty(query)) {
            query
        } else {
            ""
        }
        fragment.loadData(0)
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.searchQuery = if (!TextUtils.isEmpty(query)) {
            query
        } else {
            ""
        }
        fragment.loadData(0)
        return false
    }
}
