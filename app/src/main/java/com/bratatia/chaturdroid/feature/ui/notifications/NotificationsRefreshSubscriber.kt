/*
 * Writes each received list into the view model's notifications and clears loading; on error it
 * stores the message, which may be null, and clears loading too.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import app.database.entity.NotificationsEntity as NotificationEntity
import io.reactivex.subscribers.DisposableSubscriber

class NotificationsRefreshSubscriber(
    private val viewModel: NotificationsViewModel
) : DisposableSubscriber<List<NotificationEntity>>() {

    override fun onNext(notifications: List<NotificationEntity>) {
        this@NotificationsRefreshSubscriber.viewModel.notifications.value = notifications
        this@NotificationsRefreshSubscriber.viewModel.loading.value = false

    }

    override fun onError(e: Throwable) {
        this@NotificationsRefreshSubscriber.viewModel.errorMessage.value = e.message
        this@NotificationsRefreshSubscriber.viewModel.loading.value = false
    }

    /**
     * Completion leaves every value untouched, so loading only ends through onNext or onError.
     */
    override fun onComplete() {

    }
}
