/*
 * Ends the loading state after a failed sign-in and posts a message. An invalid credential, such
 * as a wrong code, gets its own text, and any other failure gets a generic one.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import io.reactivex.functions.Consumer

class SignInErrorHandler(private val viewModel: AuthViewModel) : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        viewModel.loading().postValue(false)
        if (t is FirebaseAuthInvalidCredentialsException) {
            viewModel.errorMessage().postValue("Invalid code.")
        } else {
            viewModel.errorMessage().postValue("Sign in failed")
        }
    }

}
