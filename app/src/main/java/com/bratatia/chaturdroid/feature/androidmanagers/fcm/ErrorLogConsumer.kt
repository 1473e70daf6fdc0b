/*
 * Logs any Rx error it receives, even a null one, at verbose level under the CFiBService tag.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal object ErrorLogConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Log2.verboseWithError("CFiBService", "Error", t)
    }
}
