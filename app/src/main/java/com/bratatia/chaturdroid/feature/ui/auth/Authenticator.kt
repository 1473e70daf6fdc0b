package com.bratatia.chaturdroid.feature.ui.auth

import app.messaging.RxHelpers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class Authenticator(
    private val firebaseAuth: FirebaseAuth,
    private val firebaseFirestore: FirebaseFirestore,
    private val deviceUUID: String
) {

    internal val TAG = "Authenticator"

    fun getFirebaseAuth(): FirebaseAuth {
        return firebaseAuth
    }

    fun getFirestore(): FirebaseFirestore {
        return firebaseFirestore
    }

    fun getCurrentUserId(): String? {
        return firebaseAuth.b()?.da()
    }

    /**
     * Always true or false, never null: no signed-in user gives false.
     */
    fun isSignedIn(): Boolean? {
        return firebaseAuth.b()?.da() != null
    }

    /**
     * Looks up the signed-in user's document in users through UserExistenceChecker.
     */
    fun isUserSetup(): h.b.r<Boolean> {
        return RxHelpers.observableOfNullable(getCurrentUserId())
            .a(UserExistenceChecker(this))
    }

    fun getDeviceUUID(): String {
        return deviceUUID
    }

    fun getIdToken(forceRefresh: Boolean): h.b.l_2<com.google.firebase.auth.i_2> {
        return RxHelpers.maybeOfNullable(firebaseAuth.b())
            .a(TokenRefreshMapper(forceRefresh))
    }
}
