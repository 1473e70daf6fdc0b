package com.bratatia.chaturdroid.feature.ui.webpages

import app.messaging.UiHelpers
import h.b.b.b_2
import h.b.d.f_2

internal class ShowProgressConsumer(private val paymentActivity: PaymentActivity) :
    f_2<b_2> {
    override fun accept(t: b_2?) {
        UiHelpers.showProgress(paymentActivity, "Please wait...")
    }
}
