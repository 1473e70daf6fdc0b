/*
 * Dismissing a notification hides its container, passes its id to deleteCommunity and clears
 * notificationLiveData; the fragment's view and the notification id must be non-null, or !!
 * throws.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View
import android.widget.LinearLayout
import app.databinding.ViewIds
import app.database.entity.NotificationsEntity

internal class NotificationDismissListener(private val owner: ContestHomeFragment, private val notification: NotificationsEntity) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.view!!.findViewById<LinearLayout>(ViewIds.notificationContainer).visibility = View.GONE
        owner.homeViewModel.deleteCommunity(notification.id!!)
        owner.homeViewModel.notificationLiveData.value = null
    }
}
