/*
 * Turns a user id into a stream saying whether that user is set up, by fetching the user's
 * Firestore document and passing it to UserExistsMapper; Authenticator.isUserSetup feeds it the
 * current user id.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import app.messaging.RxHelpers
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.Observable
import io.reactivex.functions.Function

class UserExistenceChecker(internal val authenticator: Authenticator) : Function<String, Observable<Boolean>> {
    override fun apply(userId: String): Observable<Boolean> {
        // Reads users/{userId}, retried through retryWithDelay with 5, then mapped to set up or
        // not.
        val document = authenticator.getFirestore().collection("users").document(userId)

        // Converted to an Observable so the retry helper and flatMap can take it.
        val observable = RxFirestore.getDocument(document).toObservable()
        return RxHelpers.retryWithDelay(observable, 5)
            .flatMap(UserExistsMapper(this))
    }
}
