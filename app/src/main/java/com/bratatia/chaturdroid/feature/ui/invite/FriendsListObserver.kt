/*
 * Keeps the invite list's views in step with the contacts LiveData: each emitted list is handed to
 * the adapter, the empty-state text is chosen by whether a search is active, and either the list
 * or the empty message is shown depending on item count.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R
import app.database.entity.UserNameAndAllPhones
import com.bratatia.chaturdroid.feature.R as StringsR

class FriendsListObserver(private val fragment: InviteFriendsFragment) : Observer<List<UserNameAndAllPhones>?> {
    override fun onChanged(it: List<UserNameAndAllPhones>?) {
        updateFriendsList(it)
    }

    private fun updateFriendsList(it: List<UserNameAndAllPhones>?) {
        // A null emission is ignored, so the views keep their last state.
        it?.let { friends ->
            fragment.adapter.addFriends(friends)
           if(TextUtils.isEmpty(fragment.searchQuery)) {
               fragment.requireView().findViewById<TextView>(R.id.emptyMessage).text =
                   fragment.getString(StringsR.string.whatsapp_not_installed)
           } else {
               fragment.requireView().findViewById<TextView>(R.id.emptyMessage).text =
                   fragment.getString(StringsR.string.no_records_for_search)
           }

            // itemCount covers everything the adapter holds, not just this batch, so visibility
            // depends on all rows loaded so far.
            fragment.requireView().findViewById<TextView>(R.id.emptyMessage).visibility = if (fragment.adapter.itemCount > 0) View.GONE else View.VISIBLE
            fragment.requireView().findViewById<RecyclerView>(R.id.recycler).visibility =
                if (fragment.adapter.itemCount > 0) View.VISIBLE else View.GONE
        }
    }
}
