/*
 * Turns Firebase phone-verification events into AuthViewModel state. An instant verification goes
 * straight to signInWithCredential. A failure clears loading and maps the exception type to a user
 * message. A sent code clears loading, moves the pager to the code step and stores the
 * verification id and resend token. A retrieval timeout stores the id and reports a timeout.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.bratatia.chaturdroid.feature.application.Log2

class PhoneAuthCallbacks(private val viewModel: AuthViewModel):
        PhoneAuthProvider.OnVerificationStateChangedCallbacks(){

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        viewModel.signInWithCredential(credential)
    }

    override fun onVerificationFailed(e: FirebaseException) {
        viewModel.loading.value = false
        Log2.verboseWithError("ERROR", "GOT Error", e)
        when (e) {
            is FirebaseAuthInvalidCredentialsException -> {
                viewModel.errorMessage.value = "Invalid phone number."
            }
            is FirebaseTooManyRequestsException -> {
                viewModel.errorMessage.value = "Quota exceeded."
            }
            else -> {
                viewModel.errorMessage.value = "Verification failed"
            }
        }
    }

    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        viewModel.loading.value = false
        viewModel.statusMessage.value = "OTP sent"
        // Page 2 is the code-entry fragment in InitialSetupActivity's pager.
        viewModel.pageIndex.value = 2
        viewModel.setVerificationId(verificationId)
        viewModel.setResendToken(token)
    }

    override fun onCodeAutoRetrievalTimeOut(verificationId:String) {
        super.onCodeAutoRetrievalTimeOut(verificationId)
        // The id is stored again so that a code typed by hand can still be checked after
        // auto-retrieval gives up.
        viewModel.setVerificationId(verificationId)
        viewModel.errorMessage.value = "Code timeout"
    }
}
