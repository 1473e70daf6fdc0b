/*
 * Stand-in for Anko commons' AlertDialogBuilder (org.jetbrains.anko:anko-commons, which no registry serves
 * any more), with the members the app calls: a message, a positive button that closes the dialog, show.
 */
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context

class AlertDialogBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    fun message(messageResource: Int) {
        builder.setMessage(messageResource)
    }

    fun positiveButton(positiveText: Int) {
        builder.setPositiveButton(positiveText) { dialog, _ -> dialog.dismiss() }
    }

    fun show(): AlertDialogBuilder {
        builder.show()
        return this
    }
}
