/*
 * Starts joining a contest when Play is tapped: it disables the button against repeat taps, logs
 * an analytics event, then asks the view model to join.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatia.chaturdroid.feature.model.ContestModel

import com.bratatia.chaturdroid.feature.R

internal class PlayContestClickListener(
    private val activity: ContestDetailsActivity,
    private val model: ContestModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<Button>(R.id.buttonPlay)?.let {
            it.isEnabled = false
        }

        val bundlew = Bundle()
        bundlew.putString(FirebaseAnalytics.Param.ITEM_NAME, "contest")
        activity.firebaseAnalytics.logEvent("play_contest_clicked", bundlew)

        // model.id must be non-null here; a null id throws.
        activity.contestsViewModel.joinContest(model.id!!, joinFlag = true)

    }

}
