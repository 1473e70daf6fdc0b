/*
 * Logs a debug line when the setup-route stream completes; it changes no state.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Action

object CompletionLogger : Action {
    override fun run() {
        Log2.debug("OnComplete", "On OnComplete")
    }

}
