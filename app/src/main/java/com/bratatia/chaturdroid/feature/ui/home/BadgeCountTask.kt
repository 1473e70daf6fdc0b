/*
 * Reads the notification count from the home activity's repository and shows it as a styled badge
 * on the bottom navigation, switching to the UI thread for the view changes.
 */
package com.bratatia.chaturdroid.feature.ui.home

import androidx.core.content.ContextCompat
import com.bratatia.chaturdroid.feature.R
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import org.jetbrains.anko.AnkoAsyncContext

internal class BadgeCountTask(private val activity: HomeActivity) {

    /**
     * The repository read runs on whichever thread calls this; only the badge update is posted to
     * the UI thread.
     */
    fun updateBadgeCount(async: AnkoAsyncContext<HomeActivity>) {
        val count = activity.notificationsRepository.getNotificationCount()
        activity.runOnUiThread {
            // A null count is treated as zero, so a count of 3 gives a badge reading "3" while
            // null or 0 takes the else branch.
            if ((count ?: 0) > 0) {
                val notification = AHNotification.Builder()
                    .setText(count.toString())
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.btn_purple
                        )
                    )
                    .setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.btn_text_color_friends
                        )
                    )
                    .build()

                activity.findViewById<AHBottomNavigation>(R.id.bottomNavigation)?.setNotification(
                    notification, 4
                )
            } else {
                activity.findViewById<AHBottomNavigation>(R.id.bottomNavigation)?.setNotification(
                    "",
                    4
                )
            }
        }
    }
}
