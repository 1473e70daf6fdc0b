/*
 * Finishes a CHALLENGE_COMPLETED push once the challenge document has been read. A missing
 * document is ignored. A challenge still PENDING is handed to ChaturTaskService as a one-off task
 * carrying the original payload. Otherwise the service supplies the result and opponent name, and
 * a background block builds the localized title and body, enriches the payload, shows a
 * notification opening HomeActivity and stores it.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import android.content.Intent
import android.os.Bundle
import app.database.entity.NotificationsEntity
import app.messaging.NotificationHelper
import app.resources.StringResources
import app.devicelog.DeviceLogger
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskService
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.enums.ChallengeResult
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import org.jetbrains.anko.doAsync
import org.json.JSONObject

internal class CompletedChallengeListener(
        val service: CFibMessagingService,
        val payload: JSONObject,
        val eventType: String
) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(snapshot: DocumentSnapshot) {
        Log2.debug("CFiBService", "DOC Fetch Success: " + snapshot.exists())

        if (snapshot.exists()) {
            val challenge: Challenge = service.challengeConverter.apply(snapshot)
            // A pending challenge schedules a task keyed by its id, with the payload JSON under
            // challengeDataKey, and returns without notifying.
            if (challenge.status == "PENDING") {
                //if still pending, schedule a background task
                val bundle = Bundle()
                bundle.putString(
                    ChaturTaskService.challengeDataKey, payload.toString()
                )
                ChaturTaskService.scheduleOneoff(
                    service, challenge.id!!, bundle
                )
                return
            }

            // Computed on the callback thread before the async block; getChallengeResult decides
            // between draw, win and loss.
            val result = CFibMessagingService.getChallengeResultFor(service, challenge)

            DeviceLogger.log(
                "CFiBService,Challenge_Completed", "Challenge Completed!", challenge.toString()
            )

            service.doAsync {
                val opponentName = CFibMessagingService.getOpponentNameFor(service, challenge)
                // Every result formats its text with the opponent name first and the topic tag
                // second. The received-challenge text takes them in the opposite order.
                val body = when (result) {
                    ChallengeResult.WIN -> CFibMessagingService.getLocalizedContext(service).getString(
                        StringResources.notification_challenge_won, opponentName, challenge.topicTag
                    )
                    ChallengeResult.LOSS -> CFibMessagingService.getLocalizedContext(service).getString(
                        StringResources.notification_challenge_lost, opponentName, challenge.topicTag
                    )
                    ChallengeResult.DRAW -> CFibMessagingService.getLocalizedContext(service).getString(
                        StringResources.notification_challenge_drawn, opponentName, challenge.topicTag
                    )
                }
                val title = when (result) {
                    ChallengeResult.WIN -> CFibMessagingService.getLocalizedContext(service).getString(
                        StringResources.ntf_title_challenge_won
                    )
                    ChallengeResult.LOSS -> CFibMessagingService.getLocalizedContext(service).getString(
                        StringResources.ntf_title_challenge_lost
                    )
                    ChallengeResult.DRAW -> CFibMessagingService.getLocalizedContext(service).getString(
                        StringResources.ntf_title_challenge_drawn
                    )
                }

                // These keys are written into the same JSONObject the service parsed. The stored
                // data therefore holds the push fields plus challenge, opponent_name and result,
                // for example result "WIN".
                payload.put("challenge", challenge.toString())
                payload.put("opponent_name", opponentName)
                payload.put("result", result.name)

                val intent = Intent(service.applicationContext, HomeActivity::class.java)
                intent.putExtra("message", body)
                intent.putExtra("extra_notifications", true)
                NotificationHelper.showNotification(
                    service.applicationContext, title, body, intent
                )
                //Save Notification
                val eventData: String = payload.toString()
                // The stored type is the event value from the push, not a fixed label.
                service.notificationsRepository.saveNotification(
                    NotificationsEntity(
                        title = title, message = body, data = eventData, type = eventType
                    )
                )
            }
        }
    }
}
