/*
 * Feeds each observed notification list into the fragment's adapter, then shows either the list or
 * the empty message depending on the adapter's item count.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R
import app.database.entity.NotificationsEntity as NotificationEntity

internal class ChallengeListObserver(private val fragment: NotificationsFragment) :
    Observer<List<NotificationEntity>> {

    override fun onChanged(notifications: List<NotificationEntity>?) {
        updateList(notifications)
    }

    fun updateList(challenges: List<NotificationEntity>?) {
        challenges?.let {
            fragment.adapter.addNotifications(challenges)
            val emptyView = fragment.requireView().findViewById<TextView>(R.id.emptyMessage)
            // Visibility follows the adapter count after the add, not the incoming list's size:
            // zero items shows the message and hides the list.
            emptyView.visibility = if (fragment.adapter.itemCount > 0) View.GONE else View.VISIBLE

            val contentView = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
            contentView.visibility = if (fragment.adapter.itemCount > 0) View.VISIBLE else View.GONE

        }
    }
}
