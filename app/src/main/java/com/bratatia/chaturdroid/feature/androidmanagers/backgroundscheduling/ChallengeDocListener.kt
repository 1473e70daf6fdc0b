package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import app.resources.StringResources
import com.bratatia.chaturdroid.feature.model.enums.ChallengeResult
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * The second look at a completed challenge that was still pending when its push came: once it is
 * decided, the service notifies the user of the win, loss or draw, from the challenge itself (the push's
 * data and event only led here). A challenge still pending is left.
 */
@Suppress("UNUSED_PARAMETER")
internal class ChallengeDocListener(
    private val service: ChaturTaskService,
    payload: JSONObject,
    eventType: String
) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(snapshot: DocumentSnapshot) {
        if (!snapshot.exists()) return
        val challenge = ChaturTaskService.mapChallenge(service, snapshot)
        if (challenge.status == "PENDING") return
        val result = ChaturTaskService.getChallengeResult(service, challenge)
        // The opponent's name may come from the contacts store, so it is read off the main thread.
        service.doAsync {
            val opponentName = ChaturTaskService.getOpponentName(service, challenge)
            val (titleId, bodyId) = when (result) {
                ChallengeResult.WIN -> StringResources.ntf_title_challenge_won to StringResources.notification_challenge_won
                ChallengeResult.LOSS -> StringResources.ntf_title_challenge_lost to StringResources.notification_challenge_lost
                ChallengeResult.DRAW -> StringResources.ntf_title_challenge_drawn to StringResources.notification_challenge_drawn
            }
            val context = ChaturTaskService.getLocalizedContext(service)
            ChaturTaskService.showChallengeResult(
                service, context.getString(titleId), context.getString(bodyId, opponentName, challenge.topicTag)
            )
        }
    }
}
