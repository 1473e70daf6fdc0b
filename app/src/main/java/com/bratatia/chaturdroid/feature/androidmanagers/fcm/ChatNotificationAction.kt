/*
 * Saves an incoming chat push message as a notification record without showing anything on screen.
 * The constructor captures the title, body, channel and JSON payload, and invoking the instance
 * with an Anko async context hands them to the service's notifications repository in one call.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import app.database.entity.NotificationsEntity
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

internal class ChatNotificationAction(private val service: CFibMessagingService,
                                      private val title: String,
                                      private val body: String,
                                      private val channel: String,
                                      private val data: JSONObject): (AnkoAsyncContext<CFibMessagingService>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<CFibMessagingService>) {
        saveNotification(context)
    }

    private fun saveNotification(context: AnkoAsyncContext<CFibMessagingService>) = with(context) {

        // The channel becomes the record type, and the payload is stored as its JSON text.
        service.notificationsRepository.saveNotification(NotificationsEntity(title = title,
                message = body,
                data = data.toString(),
                type = channel))
    }
}
