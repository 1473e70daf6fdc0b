package com.bratatia.chaturdroid.feature.ui.auth

import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.Observable
import io.reactivex.functions.Function

class UserExistsMapper(private val parent: UserExistenceChecker) :
    Function<DocumentSnapshot, Observable<Boolean>> {
    override fun apply(it: DocumentSnapshot): Observable<Boolean> {
        // Logs existence only; a document without a nickname still maps to false below.
        Log2.debug(parent.authenticator.TAG, "USER document " + it.exists())
        // A user counts as set up once the document exists and has a nickname
        return Observable.just(
            it.exists() && it.get("nickname") != null
        )
    }

}
