package com.bratatia.chaturdroid.feature.ui.webpages

import app.messaging.UiHelpers
import h.b.d.a_2

internal class DismissProgressAction(private val paymentActivity: PaymentActivity) : a_2 {
    override fun run() {
        UiHelpers.hideProgress(paymentActivity)
    }
}
