// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): a plain sign-in stand-in.
// A phone credential signs its number in (the verification id is the phone number, any code passes) and
// the signed-in user gets ID tokens, which the stand-in backend (backend.BackendServer) checks.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class FirebaseAuth private constructor() {
    @Volatile var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val phone = (credential as PhoneAuthCredential).verificationId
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

class PhoneAuthProvider private constructor() {
    companion object {
        @JvmStatic fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
    }
}
