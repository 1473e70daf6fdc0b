package com.bratatia.chaturdroid.feature.ui.quizresults

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the app's settings, where permissions asked with "Don't ask again" are granted by hand; the
 * return comes back under settingsRequestCode.
 */
internal class GrantClickListener(private val activity: QuizResultActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, QuizResultActivity.settingsRequestCode)
    }
}
