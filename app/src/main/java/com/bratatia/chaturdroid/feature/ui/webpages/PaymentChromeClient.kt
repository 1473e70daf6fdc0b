/*
 * Turns the payment page closing its own window into a RESULT_OK result with a "success" extra,
 * then finishes the activity.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView

class PaymentChromeClient internal constructor(private val paymentActivity: PaymentActivity) : WebChromeClient() {
    // The payment page closing its window marks a completed payment
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        Log.d("TAG", "Window close")
        val json = Intent()
        json.putExtra("success", "success")
        // The result is set before finish so the caller receives it along with the extra.
        paymentActivity.setResult(Activity.RESULT_OK, json)
        paymentActivity.finish()
    }
}
