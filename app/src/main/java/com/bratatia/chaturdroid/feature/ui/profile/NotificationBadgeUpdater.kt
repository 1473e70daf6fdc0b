/*
 * Runnable that refreshes the profile's notification badge from a count, first resetting its
 * background drawable and then showing or hiding it.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import androidx.appcompat.content.res.AppCompatResources
import app.resources.DrawableResources
import app.databinding.ViewIds

internal class NotificationBadgeUpdater(private val host: ScorePostLambda, private val badgeCount: Int?) : Runnable {
    override fun run() {
        // The background is set only while the fragment has a context, and each view lookup is
        // null-safe, so a destroyed view leaves nothing to update.
        host.fragment.context?.let { context ->
            host.fragment.view?.findViewById<android.widget.TextView>(ViewIds.notificationBadge)?.background = AppCompatResources.getDrawable(context, DrawableResources.notification_badge_bg)
        }

        // A null or non-positive count clears the text and hides the badge; for example, 3 shows
        // "3", while 0 or null collapses it with GONE.
        if ((badgeCount ?: 0) > 0) {
            host.fragment.view?.findViewById<android.widget.TextView>(ViewIds.notificationBadge)?.text = badgeCount.toString()
            host.fragment.view?.findViewById<android.widget.TextView>(ViewIds.notificationBadge)?.visibility = android.view.View.VISIBLE
        } else {
            host.fragment.view?.findViewById<android.widget.TextView>(ViewIds.notificationBadge)?.text = ""
            host.fragment.view?.findViewById<android.widget.TextView>(ViewIds.notificationBadge)?.visibility = android.view.View.GONE
        }
    }
}
