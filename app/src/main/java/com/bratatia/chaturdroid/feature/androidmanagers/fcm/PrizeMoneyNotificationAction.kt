/*
 * Announces received prize money. It builds a localized title and a message naming the sender,
 * shows a system notification that opens the splash screen, and stores the same title and message
 * as a notification record. Invoking the instance with an Anko async context runs these steps
 * once.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import android.content.Intent
import com.bratatia.chaturdroid.feature.R
import app.database.entity.NotificationsEntity
import app.messaging.NotificationHelper
import com.bratatia.chaturdroid.feature.ui.SplashActivity
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

internal class PrizeMoneyNotificationAction(private val service: CFibMessagingService,
                                            private val firstName: String,
                                            private val lastName: String,
                                            private val channel: String,
                                            private val data: JSONObject): (AnkoAsyncContext<CFibMessagingService>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<CFibMessagingService>) {
        showPrizeNotification(context)
    }

    private fun showPrizeNotification(context: AnkoAsyncContext<CFibMessagingService>) = with(context) {
        val title = CFibMessagingService.getLocalizedContext(service).getString(R.string.ntf_title_prize_money)
        // The first and last names fill the prize string's two placeholders in that order.
        val msg = CFibMessagingService.getLocalizedContext(service).getString(R.string.notification_prize_recvd, firstName, lastName)
        val intent: Intent = Intent(service.applicationContext, SplashActivity::class.java)
        intent.putExtra("message", msg)
        NotificationHelper.showNotification(service.applicationContext, title = title, msg = msg, intent = intent)

        // The stored payload is the unchanged JSON text, with the channel as the record type.
        service.notificationsRepository.saveNotification(NotificationsEntity(title = title,
                message = msg,
                data = data.toString(),
                type = channel))
    }
}
