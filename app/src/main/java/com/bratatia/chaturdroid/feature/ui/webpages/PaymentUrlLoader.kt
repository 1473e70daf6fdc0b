/*
 * Receives the auth token result and loads the payment start URL into the activity's WebView, with
 * bearer, source, device and version headers. The amount comes from the launching intent. A
 * missing or non-positive amount closes the activity without loading anything.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import android.webkit.WebView
import app.databinding.ViewIds
import com.google.firebase.auth.GetTokenResult
import io.reactivex.functions.Consumer
import java.util.Locale

internal class PaymentUrlLoader(private val paymentActivity: PaymentActivity) : Consumer<GetTokenResult> {
    override fun accept(i: GetTokenResult?) {
        // Headers sent along with the payment page request
        val headers = HashMap<String, String>()
        // If the result or its token is null, the header value becomes "bearer null".
        headers[paymentActivity.authHeaderKey] = paymentActivity.bearerPrefix + i?.token
        headers[paymentActivity.srcKey] = "Android"
        headers[paymentActivity.deviceIdKey] = paymentActivity.authenticator.getDeviceUUID()
        headers[paymentActivity.versionCodeKey] = 58.toString()

        // A missing extra defaults to 0.0, which takes the finish branch below.
        val amtToLoad: Double = paymentActivity.intent.getDoubleExtra("key_amt_to_load", 0.0)
        if (amtToLoad <= 0.0) {
            paymentActivity.finish()
            return
        }
        // For example, an amount of 12.5 gives "...v1/ledgers/start-pymnt?amt=12.50". Locale.US
        // keeps a dot as the decimal separator on every device locale.
        val urlToLoad: String =
            "${paymentActivity.baseUrl}v1/ledgers/start-pymnt?amt=" + String.format(
                Locale.US,
                "%.2f",
                amtToLoad
            )
        // JavaScript is enabled and the cache cleared before the load, so the page runs its
        // scripts and is fetched fresh.
        paymentActivity.findViewById<WebView>(ViewIds.webView).settings.javaScriptEnabled = true
        paymentActivity.findViewById<WebView>(ViewIds.webView).clearCache(true)

        paymentActivity.findViewById<WebView>(ViewIds.webView).loadUrl(urlToLoad, headers)
    }
}
