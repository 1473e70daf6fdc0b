/*
 * Keeps every link navigation inside the same WebView by loading the URL itself and returning
 * true; these loads carry none of PaymentUrlLoader's headers.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentWebViewClient internal constructor() : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
