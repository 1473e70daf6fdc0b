package com.bratatia.chaturdroid.feature.ui.auth

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException

class SignInErrorHandler(private val viewModel: AuthViewModel) : h.b.d.f_2<Throwable?> {
    override fun accept(t: Throwable?) {
        viewModel.loading().a(false)
        // Invalid credentials mean a wrong code; every other failure gets the generic message.
        if (t is FirebaseAuthInvalidCredentialsException) {
            viewModel.errorMessage().a("Invalid code.")
        } else {
            viewModel.errorMessage().a("Sign in failed")
        }
    }

}
