package com.bratatia.chaturdroid.feature.ui.auth

import app.messaging.RxHelpers

class UserExistenceChecker(internal val authenticator: Authenticator) : h.b.d.g_2<String, h.b.r<Boolean>> {
    override fun apply(userId: String): h.b.r<Boolean> {
        // Reads users/{userId}, retried through retryWithDelay with 5, then mapped to set up or
        // not.
        val document = authenticator.getFirestore().collection("users").document(userId)

        val observable = g.a.q.a(document).g()
        return RxHelpers.retryWithDelay(observable, 5)
            .a(UserExistsMapper(this))
    }
}
