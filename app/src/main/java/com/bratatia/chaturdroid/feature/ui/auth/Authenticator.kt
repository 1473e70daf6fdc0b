/*
 * Bundles the Firebase auth and Firestore handles with the device id and answers questions about
 * the signed-in user. The setup check starts from the current user id and hands it to
 * UserExistenceChecker. The token fetch starts from the current user and hands it to
 * TokenRefreshMapper.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import app.messaging.RxHelpers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Maybe
import io.reactivex.Observable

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

    /**
     * Null while no user is signed in.
     */
    fun getCurrentUserId(): String? {
        return firebaseAuth.currentUser?.uid
    }

    /**
     * Never actually null: false when there is no current user or no uid.
     */
    fun isSignedIn(): Boolean? {
        return firebaseAuth.currentUser?.uid != null
    }

    fun isUserSetup(): Observable<Boolean> {
        return RxHelpers.observableOrEmpty(getCurrentUserId())
            .flatMap(UserExistenceChecker(this))
    }

    /**
     * Whether a user is signed in; with no user id to look up, the route goes by this alone.
     */
    val userExists: Boolean?
        get() = isSignedIn()

    fun getDeviceUUID(): String {
        return deviceUUID
    }

    fun getIdToken(forceRefresh: Boolean): Maybe<GetTokenResult> {
        return RxHelpers.maybeOrEmpty(firebaseAuth.currentUser)
            .flatMap(TokenRefreshMapper(forceRefresh))
    }
}
