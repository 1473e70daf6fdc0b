package com.bratatia.chaturdroid.feature.ui.auth

import android.text.TextUtils
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.bratatia.chaturdroid.feature.application.Log2

/**
 * Holds phone sign-in state for the setup screens; one instance is handed out by
 * AuthViewModelFactory.
 */
class AuthViewModel(val authenticator: Authenticator) : BaseViewModel() {
    var phoneNumber: String? = null
        private set

    private val TAG = "AuthViewModel"
    private var verificationId: String? = null
    private var verificationCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    val pageIndex = androidx.lifecycle.s<Int>()
    val userCreatedTime = androidx.lifecycle.s<Long>()
    val navigationTarget = androidx.lifecycle.s<Class<*>>()
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
        private set

    init {
        // Built once, so every send and resend uses the same callbacks object.
        verificationCallbacks = PhoneAuthCallbacks(this)
    }

    private fun createUser(): h.b.r<Class<*>> {
        Log2.debug(TAG, "USER CREATION STARTED")

        return authenticator.isUserSetup().a(VerifiedRouteMapper(this))
            .b(RouteEmitter(this))

    }

    fun verifyCode(code: String) {
        // Without a verification id there is nothing to pair the code with, so the call does
        // nothing.
        if (TextUtils.isEmpty(verificationId)) {
            return
        }
        verificationId?.let {
            val credential = PhoneAuthProvider.getCredential(it, code)
            signInWithCredential(credential)
        }
    }

    fun getVerificationCallbacks(): PhoneAuthProvider.OnVerificationStateChangedCallbacks {
        return verificationCallbacks
    }

    fun awaitUserCreation() {
        // Returns early when navigationTarget.c() is true, so the setup check is not started
        // again.
        if (navigationTarget.c()) {
            return
        }

        disposables()
            .b(
                createUser()
                    .a(
                        NavigationScheduler(this),
                        SetupErrorHandler(this),
                        CompletionLogger
                    )
            )
    }

    fun setVerificationId(verificationId: String?) {
        this.verificationId = verificationId
    }

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun setResendToken(resendToken: PhoneAuthProvider.ForceResendingToken?) {
        this.resendToken = resendToken
    }

    /**
     * Signs in with the credential, maps the result to a route and navigates at once.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        // SignInErrorHandler sets loading back to false on failure; the success path leaves it
        // set.
        loading().a(true)
        disposables()
            .b(
                g.a.e_2.a(authenticator.getFirebaseAuth(), credential)
                    .c(AuthResultRouteMapper(this))
                    .a(ClassNavigator(this), SignInErrorHandler(this))
            )
    }
}
