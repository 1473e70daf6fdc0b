/*
 * Shows a "Please wait..." progress indicator when the token request is subscribed;
 * DismissProgressAction hides it again.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import app.messaging.UiHelpers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowProgressConsumer(private val paymentActivity: PaymentActivity) :
    Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        UiHelpers.showProgress(paymentActivity, "Please wait...")
    }
}
