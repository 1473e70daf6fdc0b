// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): a plain sign-in stand-in.
// Phone sign-in "sends" a six-digit code to the number (kept in PhoneAuthProvider's inbox, where a test or
// a start reads it as the phone would; it is logged too), and a phone credential signs its number in only
// when its code matches the code sent for its verification id. The signed-in user gets ID tokens, which
// the stand-in backend (backend.BackendServer) checks.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class FirebaseAuth private constructor() {
    @Volatile var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val verificationId = (credential as PhoneAuthCredential).verificationId
        val phone = PhoneAuthProvider.sent[verificationId]?.takeIf { it.second == credential.smsCode }?.first
            ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                "The verification code does not match the one sent for this verification id."))
        PhoneAuthProvider.sent.remove(verificationId)
        val user = FirebaseUser("uid" + phone.filter { it.isDigit() }, phone)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()
        /** Every ID token issued, with its user: the backend stand-in accepts these alone. */
        internal val issuedTokens = ConcurrentHashMap<String, FirebaseUser>()

        @JvmStatic fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val phoneNumber: String) {
    private var token: String? = null

    /** The cached token, or a new one when there is none or forceRefresh is set. */
    @Synchronized fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (forceRefresh || token == null) {
            token = UUID.randomUUID().toString().also { FirebaseAuth.issuedTokens[it] = this }
        }
        return Tasks.forResult(GetTokenResult(token))
    }
}

class GetTokenResult internal constructor(val token: String?)

open class AuthCredential internal constructor()

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String) : AuthCredential()

class AuthResult internal constructor(val user: FirebaseUser)

class FirebaseAuthInvalidCredentialsException(val errorCode: String, message: String) : FirebaseException(message)

class PhoneAuthProvider private constructor() {
    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    class ForceResendingToken internal constructor()

    fun verifyPhoneNumber(phoneNumber: String, timeout: Long, unit: TimeUnit, activity: Activity,
                          callbacks: OnVerificationStateChangedCallbacks) =
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null)

    /**
     * Sends a new code to a number in E.164 form (+ and 8 to 15 digits) and answers on the main thread:
     * onCodeSent at once, and onCodeAutoRetrievalTimeOut when the timeout passes, since no phone here
     * reads its messages for the app; any other number fails as invalid.
     */
    fun verifyPhoneNumber(phoneNumber: String, timeout: Long, unit: TimeUnit, activity: Activity,
                          callbacks: OnVerificationStateChangedCallbacks, forceResendingToken: ForceResendingToken?) {
        val main = Handler(Looper.getMainLooper())
        if (!phoneNumber.matches(Regex("\\+[0-9]{8,15}"))) {
            main.post { callbacks.onVerificationFailed(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                "The phone number is not in E.164 form: $phoneNumber")) }
            return
        }
        val verificationId = UUID.randomUUID().toString()
        val code = "%06d".format(random.nextInt(1000000))
        sent[verificationId] = phoneNumber to code
        inbox[phoneNumber] = code
        Log.i("PhoneAuthProvider", "SMS to $phoneNumber: $code is your verification code.")
        main.post { callbacks.onCodeSent(verificationId, ForceResendingToken()) }
        main.postDelayed({ callbacks.onCodeAutoRetrievalTimeOut(verificationId) }, unit.toMillis(timeout))
    }

    companion object {
        private val instance = PhoneAuthProvider()
        private val random = SecureRandom()
        /** Each verification id with the number and the code sent for it, until it signs in. */
        internal val sent = ConcurrentHashMap<String, Pair<String, String>>()
        private val inbox = ConcurrentHashMap<String, String>()

        @JvmStatic fun getInstance() = instance
        @JvmStatic fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
        /** The last code sent to the number, as its phone received it. */
        @JvmStatic fun lastCodeSentTo(phoneNumber: String): String? = inbox[phoneNumber]
    }
}
