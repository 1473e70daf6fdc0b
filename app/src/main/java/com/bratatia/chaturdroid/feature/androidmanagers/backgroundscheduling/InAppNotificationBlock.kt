package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import app.database.entity.NotificationsEntity
import com.bratatia.chaturdroid.feature.model.enums.NotificationType
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Keeps a notification that the service shows in the app's own list of notifications, as an in-app one.
 */
internal class InAppNotificationBlock(
    private val service: ChaturTaskService,
    private val title: String?,
    private val message: String?
) {
    fun execute(context: AnkoAsyncContext<ChaturTaskService>) {
        service.notificationsRepository.saveNotification(
            NotificationsEntity(title = title ?: "", message = message, type = NotificationType.IN_APP.name)
        )
    }
}
