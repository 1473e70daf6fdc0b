package com.bratatia.chaturdroid.feature.ui.auth

import com.bratatia.chaturdroid.feature.application.Log2

class SetupErrorHandler(private val viewModel: AuthViewModel) : h.b.d.f_2<Throwable?> {
    override fun accept(t: Throwable?) {
        // Any failure while checking setup sends the user to InitialSetupActivity.
        viewModel.navigationTarget.a(InitialSetupActivity::class.java)
        Log2.verboseWithError("ERROR", "GOT Error", t)

    }
}
