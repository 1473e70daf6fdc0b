package com.bratatia.chaturdroid.feature.ui.auth

import com.bratatia.chaturdroid.feature.application.Log2

/**
 * Completion only logs; NavigationScheduler or SetupErrorHandler does the navigating.
 */
object CompletionLogger : h.b.d.a_2 {
    override fun run() {
        Log2.debug("OnComplete", "On OnComplete")
    }

}
