/*
 * Moves from the contest intro video to the running contest once playback ends. With a contest
 * present, it records in preferences that the contest started, logs to analytics and the device
 * log, shows a toast, launches the running screen and finishes the details screen; with no contest
 * it does nothing.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.VideoView

import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.ui.contests.ContestRunningActivity

import app.devicelog.DeviceLogger
import com.bratatia.chaturdroid.feature.R
import app.feature.storage.prefs.PreferenceHelper
import app.messaging.UiHelpers

internal class VideoCompletionListener(
    private val activity: ContestDetailsActivity,
    private val model: ContestModel?
): MediaPlayer.OnCompletionListener {
    override fun onCompletion(p0: MediaPlayer?) {
        if (model != null) {
            PreferenceHelper.putBoolean(
                activity,
                PreferenceHelper.KEY_CONTEST_STARTED,
                true
            )

            val bundle1 = Bundle()
            bundle1.putString(
                FirebaseAnalytics.Param.ITEM_NAME,
                "contest"
            )

            activity.firebaseAnalytics.logEvent("contest_started", bundle1)
            DeviceLogger.log("${activity.getTag()},contest_started", "Contest Start video finished and contest started!")
            UiHelpers.showToast(activity, "Contest Starting..")

            val intent = Intent(activity, ContestRunningActivity::class.java)
            // All of the details screen's own extras are copied over first, then key_contest is
            // added, replacing any extra of that name.
            intent.putExtras(activity.intent)
            intent.putExtra(
                "key_contest",
                model as Parcelable
            )
            activity.startActivity(intent)

            activity.findViewById<VideoView>(R.id.videoView).visibility = View.GONE
            // Finishing removes the details screen from the back stack, so going back from the
            // running screen does not return here.
            activity.finish()
        }

    }

}
