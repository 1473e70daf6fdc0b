/*
 * Handles a rating prompt button. It either finishes the activity, or records the prompt time and
 * raises the stored prompt count by one. The dialog is dismissed in both cases.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.content.DialogInterface
import app.feature.storage.prefs.PreferenceHelper

class RatingDialogListener(

    private val activity: HomeActivity,
    private val finishActivity : Boolean,
    private val timestamp: Long

) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        if (finishActivity)
            activity.finish()
        else {

            // A missing count reads as 0, so the first prompt stores 1.
            val ratingCount = PreferenceHelper.getInt(
                activity, PreferenceHelper.RATING_PROMPT_COUNT, 0
            )

            PreferenceHelper.putLong(
                activity, PreferenceHelper.RATING_TIMESTAMP, timestamp
            )

            PreferenceHelper.putInt(
                activity,
                PreferenceHelper.RATING_PROMPT_COUNT, ratingCount + 1
            )

        }

        dialog.dismiss()

    }

}
