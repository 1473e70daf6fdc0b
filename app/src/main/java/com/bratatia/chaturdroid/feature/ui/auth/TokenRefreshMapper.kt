package com.bratatia.chaturdroid.feature.ui.auth

import com.google.firebase.auth.FirebaseUser

/**
 * The same forceRefresh value is used for every user this maps.
 */
class TokenRefreshMapper(private val forceRefresh: Boolean) :
    h.b.d.g_2<FirebaseUser, h.b.l_2<com.google.firebase.auth.i_2>> {
    override fun apply(firebaseUser: FirebaseUser): h.b.l_2<com.google.firebase.auth.i_2> {
        return g.a.g_2.a(firebaseUser, forceRefresh)
    }
}
