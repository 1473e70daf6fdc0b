/*
 * Logs, at error level, the possibly null result of the asynchronous cookie removal, prefixed with
 * "Coo".
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import android.util.Log
import android.webkit.ValueCallback

internal object CookieRemoveCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        Log.e("removeAllCookies", "Coo$value")
    }
}
