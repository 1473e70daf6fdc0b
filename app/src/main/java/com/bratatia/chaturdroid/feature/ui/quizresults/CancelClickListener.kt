/*
 * Dialog button listener that cancels its own dialog, whichever button was pressed.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

}
