/*
 * Positive-button handler of the cancel dialog: reports RESULT_CANCELED to the caller and closes
 * the payment screen.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import android.app.Activity
import android.content.DialogInterface

internal class PaymentCancelListener(private val paymentActivity: PaymentActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        paymentActivity.setResult(Activity.RESULT_CANCELED)
        paymentActivity.finish()
    }
}
