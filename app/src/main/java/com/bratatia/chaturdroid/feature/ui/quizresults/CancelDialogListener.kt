/*
 * Stateless dialog button handler that cancels its dialog regardless of which button id fired.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }
}
