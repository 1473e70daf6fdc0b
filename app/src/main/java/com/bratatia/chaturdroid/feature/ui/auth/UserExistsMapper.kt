package com.bratatia.chaturdroid.feature.ui.auth

import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.application.Log2

class UserExistsMapper(private val parent: UserExistenceChecker) :
    h.b.d.g_2<DocumentSnapshot, h.b.r<Boolean>> {
    override fun apply(it: DocumentSnapshot): h.b.r<Boolean> {
        // Logs existence only; a document without a nickname still maps to false below.
        Log2.debug(parent.authenticator.TAG, "USER document " + it.exists())
        // A user counts as set up once the document exists and has a nickname
        return h.b.r.b(
            it.exists() && it.a("nickname") != null
        )
    }

}
