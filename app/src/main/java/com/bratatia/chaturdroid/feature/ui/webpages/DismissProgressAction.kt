/*
 * Hides the payment progress indicator; as a doFinally step it runs after success, error or
 * disposal.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import app.messaging.UiHelpers
import io.reactivex.functions.Action

internal class DismissProgressAction(private val paymentActivity: PaymentActivity) : Action {
    override fun run() {
        UiHelpers.hideProgress(paymentActivity)
    }
}
