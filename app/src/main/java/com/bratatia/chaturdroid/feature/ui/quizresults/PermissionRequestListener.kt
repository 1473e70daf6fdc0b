/*
 * Dialog button handler that asks the system for QuizResultActivity's permission list, tagged with
 * that activity's request code so the outcome returns to its permission callback.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.content.DialogInterface
import androidx.core.app.ActivityCompat

internal class PermissionRequestListener(
    private val activity: QuizResultActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        ActivityCompat.requestPermissions(
            activity,
            QuizResultActivity.permissions,
            QuizResultActivity.permissionRequestCode
        )
    }
}
