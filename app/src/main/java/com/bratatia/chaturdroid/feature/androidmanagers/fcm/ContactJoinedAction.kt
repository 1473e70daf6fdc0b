/*
 * Handles a push saying a contact has joined. It resolves a display name, shows a system
 * notification that opens the home screen, and saves the same title and text as a notification
 * record. Invoking the instance with an Anko async context runs the whole sequence once, using the
 * service's contacts and notifications repositories.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import android.content.Intent
import com.bratatia.chaturdroid.feature.R
import app.database.entity.NotificationsEntity
import app.messaging.NotificationHelper
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

internal class ContactJoinedAction(private val service: CFibMessagingService,
                                   private val phoneNumber: String,
                                   private val defaultName: String?,
                                   private val data: JSONObject,
                                   private val channel: String): (AnkoAsyncContext<CFibMessagingService>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<CFibMessagingService>) {
        showContactJoinedNotification(context)
    }

    private fun showContactJoinedNotification(context: AnkoAsyncContext<CFibMessagingService>) = with(context) {
        val name = service.contactsRepository.getContactName(phoneNumber)
        // The shown name falls back from the contacts lookup to defaultName and then to the raw
        // phone number, so a number missing from contacts with no default still yields a message.
        val msg = CFibMessagingService.getLocalizedContext(service).getString(R.string.notification_contact_joined, name ?: defaultName ?: phoneNumber)
        val title = CFibMessagingService.getLocalizedContext(service).getString(R.string.ntf_title_contact_joined)
        // This runs before data.toString() below, so the saved payload carries the looked-up name.
        data.put("opponent_name", name)
        val intent: Intent = Intent(service.applicationContext, HomeActivity::class.java)
        intent.putExtra("message", msg)
        NotificationHelper.showNotification(service.applicationContext, title = title, msg = msg, intent = intent)

        service.notificationsRepository.saveNotification(NotificationsEntity(title = title,
                message = msg,
                data = data.toString(),
                type = channel))
    }
}
