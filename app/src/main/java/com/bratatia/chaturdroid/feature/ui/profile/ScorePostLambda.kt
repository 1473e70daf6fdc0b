/*
 * Inside an Anko async block, reads the unread notification count from the fragment's repository
 * on the background thread and posts a NotificationBadgeUpdater carrying that count to the UI
 * thread.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import org.jetbrains.anko.AnkoAsyncContext

internal class ScorePostLambda(
    val fragment: ProfileFragment
) : (AnkoAsyncContext<ProfileFragment>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<ProfileFragment>) {
        updateScore(ctx)
    }

    private fun updateScore(ctx: AnkoAsyncContext<ProfileFragment>) {
        val unreadCount = fragment.notificationsRepository.getNotificationCount()
        // Nothing is posted if the fragment has no activity by the time the count is read.
        fragment.activity?.runOnUiThread(
            NotificationBadgeUpdater(this, unreadCount)
        )
    }
}
