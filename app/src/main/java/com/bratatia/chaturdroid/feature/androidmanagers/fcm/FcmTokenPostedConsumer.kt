/*
 * Rx consumer for the token-post response that only logs the response's string form at warning
 * level under the CFiBService tag.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal object FcmTokenPostedConsumer: Consumer<RequestResponse<Map<String, Any>>> {
    override fun accept(t: RequestResponse<Map<String, Any>>?) {
        Log2.warning("CFiBService", "FCM TOKEN POSTED $t")
    }
}
