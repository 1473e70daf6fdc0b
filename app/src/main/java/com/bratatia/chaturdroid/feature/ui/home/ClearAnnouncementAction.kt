/*
 * A doAsync-style task that deletes the notification with the given id and, unlike dismissal,
 * posts no new latest notification.
 */
package com.bratatia.chaturdroid.feature.ui.home

import org.jetbrains.anko.AnkoAsyncContext

internal class ClearAnnouncementAction(private val viewModel: HomeViewModel, private val id: Long): (AnkoAsyncContext<HomeViewModel>) -> Unit {
    override fun invoke(that: AnkoAsyncContext<HomeViewModel>) {
        with(viewModel) {
            notificationsRepository.deleteNotification(id)
        }
    }
}
