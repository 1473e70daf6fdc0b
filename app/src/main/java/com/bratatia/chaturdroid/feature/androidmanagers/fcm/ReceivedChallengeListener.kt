/*
 * Finishes a CHALLENGE_RECEIVED push once the challenge document has been read. An existing
 * challenge is mapped, and a background block resolves the opponent name and formats the localized
 * title and body. It then adds the opponent and topic to the payload, shows a notification opening
 * HomeActivity and saves it. A missing document is only logged.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import android.content.Intent
import app.database.entity.NotificationsEntity
import app.messaging.NotificationHelper
import app.resources.StringResources
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import org.jetbrains.anko.doAsync
import org.json.JSONObject

internal class ReceivedChallengeListener(
        val service: CFibMessagingService,
        val payload: JSONObject,
        val eventType: String,
        val challengeId: String
) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(snapshot: DocumentSnapshot) {
        Log2.debug("CFiBService", "DOC Fetch Success: " + snapshot.exists())

        if (snapshot.exists()) {
            val challenge: Challenge = service.challengeConverter.apply(snapshot)
            service.doAsync {
                val opponentName = CFibMessagingService.getOpponentNameFor(service, challenge)
                // This text takes the topic tag first and the opponent name second.
                val body = CFibMessagingService.getLocalizedContext(service).getString(
                    StringResources.notification_challenge_recvd,
                    challenge.topicTag,
                    opponentName
                )
                val title = CFibMessagingService.getLocalizedContext(service).getString(
                    StringResources.ntf_title_challenge_recvd
                )
                Log2.debug("CFiBService", "getChallenge $title - $body")

                //Update Notification field before saving to Database
                payload.put("opponent_name", opponentName)
                payload.put("topic", challenge.topicTag)

                //Show Notification to User
                val intent2Open = Intent(service.applicationContext, HomeActivity::class.java)
                intent2Open.putExtra("message", body)
                intent2Open.putExtra("extra_notifications", true)
                NotificationHelper.showNotification(
                    service.applicationContext, title, body, intent2Open
                )

                //Save Notification
                val eventData: String = payload.toString()
                // Saved with the push's event value as its type and the enriched payload as data,
                // so the entry also carries opponent_name and topic.
                service.notificationsRepository.saveNotification(
                    NotificationsEntity(
                        title = title, message = body, data = eventData, type = eventType
                    )
                )

            }
        } else {
            Log2.debug("CFiBService", "Challenge Not exists: $challengeId")
        }
    }
}
