/*
 * Routes taps to the adapter's listener using the entity stored in the view's tag; views without
 * one are ignored.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import android.view.View
import app.databinding.ViewIds
import app.database.entity.NotificationsEntity

class NotificationItemClickListener(private val adapter: NotificationsAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        (view.tag as? NotificationsEntity)?.let {
            // Only the clear button clears; accept buttons and row taps count as notification
            // clicks.
            if (view.id == ViewIds.btn_clear)
                adapter.listener?.onClearClicked(it)
            else
                adapter.listener?.onNotificationClicked(it)
        }
    }
}
