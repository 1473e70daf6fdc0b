/*
 * Turns a signed-in Firebase user into a Maybe of its ID token; forceRefresh true asks Firebase
 * for a fresh token instead of a cached one.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import durdinapps.rxfirebase2.RxFirebaseUser
import io.reactivex.Maybe
import io.reactivex.functions.Function

class TokenRefreshMapper(private val forceRefresh: Boolean) :
    Function<FirebaseUser, Maybe<GetTokenResult>> {
    override fun apply(firebaseUser: FirebaseUser): Maybe<GetTokenResult> {
        return RxFirebaseUser.getIdToken(firebaseUser, forceRefresh)
    }
}
