/*
 * Cancels the dialog whenever any of its buttons using this listener is pressed.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }

}
