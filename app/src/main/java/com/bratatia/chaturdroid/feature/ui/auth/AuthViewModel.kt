/*
 * Holds the phone sign-in state and turns each outcome into a screen class posted on
 * navigationTarget. verifyCode pairs the typed code with the stored verification id and signs in
 * through Firebase, mapping the result to a route. awaitUserCreation runs the setup check and
 * posts its route after a delay. Failures become error messages or a route back to
 * InitialSetupActivity.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.bratatia.chaturdroid.feature.application.Log2
import durdinapps.rxfirebase2.RxFirebaseAuth
import io.reactivex.Observable

class AuthViewModel(val authenticator: Authenticator) : BaseViewModel() {
    var phoneNumber: String? = null
        private set

    private val TAG = "AuthViewModel"
    /**
     * Stored by setVerificationId; while it is null or empty, verifyCode ignores every code.
     */
    private var verificationId: String? = null
    private var verificationCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    val pageIndex = MutableLiveData<Int>()
    val userCreatedTime = MutableLiveData<Long>()
    val navigationTarget = MutableLiveData<Class<*>>()
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
        private set

    init {
        // OtpFragment passes these callbacks to verifyPhoneNumber when it resends a code.
        verificationCallbacks = PhoneAuthCallbacks(this)
    }

    private fun createUser(): Observable<Class<*>> {
        Log2.debug(TAG, "USER CREATION STARTED")

        // When the setup check completes without emitting, RouteEmitter supplies the route
        // instead.
        return authenticator.isUserSetup().flatMap(VerifiedRouteMapper(this))
            .switchIfEmpty(RouteEmitter(this))

    }

    fun verifyCode(code: String) {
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
        // Whenever navigationTarget already has an observer, no new setup check is subscribed.
        if (navigationTarget.hasObservers()) {
            return
        }

        // Success goes to NavigationScheduler, which posts it two seconds later; an error routes
        // back to InitialSetupActivity; completion is only logged.
        disposables()
            .add(
                createUser()
                    .subscribe(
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

    fun signInWithCredential(credential: PhoneAuthCredential) {
        // Raised before sign-in; SignInErrorHandler lowers it when sign-in fails.
        loading().postValue(true)
        disposables()
            .add(
                RxFirebaseAuth.signInWithCredential(authenticator.getFirebaseAuth(), credential)
                    .flatMapObservable(AuthResultRouteMapper(this))
                    .subscribe(ClassNavigator(this), SignInErrorHandler(this))
            )
    }

    fun logTag() = TAG

    companion object {
        /** The route once the user is signed in: through the same setup check as awaitUserCreation. */
        fun routeAfterCreation(viewModel: AuthViewModel) = viewModel.createUser()
    }
}
