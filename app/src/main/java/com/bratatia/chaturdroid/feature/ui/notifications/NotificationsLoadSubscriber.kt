/*
 * Copies each list it receives into the view model's notifications and ends loading; an error puts
 * the throwable's message, possibly null, in errorMessage. Completion changes nothing.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import app.database.entity.NotificationsEntity as NotificationEntity
import io.reactivex.subscribers.DisposableSubscriber

class NotificationsLoadSubscriber(
    private val viewModel: NotificationsViewModel
) :
    DisposableSubscriber<List<NotificationEntity>>() {
    override fun onComplete() {
    }

    override fun onNext(notifications: List<NotificationEntity>) {
        viewModel.notifications.value = notifications
        viewModel.loading.value = false
    }

    override fun onError(e: Throwable) {
        viewModel.errorMessage.value = e.message
        viewModel.loading.value = false
    }
}
