/*
 * Turns a notification tap into an action chosen from the notification's type and its JSON data:
 * fetching results, opening a challenge, or starting an invited challenge, all through the
 * fragment reached via the provider. A clear action passes the item to the view model and drops it
 * from the adapter.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.database.entity.NotificationsEntity as NotificationEntity
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import org.json.JSONException
import org.json.JSONObject

internal class NotificationClickHandler(private val holder: ClickHandlerProvider) :
    NotificationsFragment.NotificationClickListener {

    override fun onNotificationClicked(item: NotificationEntity) {
        // JSONObject throws JSONException when item.data is not valid JSON; such a click is
        // ignored.
        val notificationData = try {
            JSONObject(item.data)
        } catch (e: JSONException) {
            return
        }
        when {
            item.type == "CHALLENGE_COMPLETED" -> {
                val challengeId = notificationData.optString("challengeId")
                Log2.debug("Challenge", "Id:$challengeId")
                holder.fragment.fetchResults(challengeId)
            }
            notificationData.has("challengeId") -> {
                val challengeInitIntent =
                    Intent(holder.fragment.activity, StartingQuizActivity::class.java)
                challengeInitIntent.putExtra(
                    "extra_challenge_id",
                    notificationData.optString("challengeId")
                )

                var bundle: Bundle? = null
                // Scene transitions need API 21; on older devices the bundle stays null and the
                // activity starts without transition options.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        holder.fragment.activity
                    )
                    bundle = options.toBundle()
                }

                // The item leaves the adapter before the new activity starts; unlike the clear
                // action, the view model is not called here.
                holder.fragment.adapter.removeNotification(item)

                holder.fragment.startActivity(challengeInitIntent, bundle)
            }
            notificationData.has("userPhoneNumber") -> {
                val challengeInitIntent =
                    Intent(holder.fragment.activity, StartingQuizActivity::class.java)
                challengeInitIntent.putExtra(
                    "opponent_type",
                    ChallengeType.INVITED.name
                )
                challengeInitIntent.putExtra(
                    "opponent_phone",
                    notificationData.optString("userPhoneNumber")
                )
                holder.fragment.startActivity(challengeInitIntent)
            }
        }
    }

    override fun onClearClicked(item: NotificationEntity) {
        holder.fragment.notificationsViewModel.deleteNotification(item)
        // deleteNotification hands its work to a background thread, while the adapter removal
        // happens at once on this thread.
        holder.fragment.adapter.removeNotification(item)
    }
}
