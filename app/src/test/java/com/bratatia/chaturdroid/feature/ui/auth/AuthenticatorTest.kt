/*
 * Checks what the authenticator reports before and after sign-in. Setup reads true only once the
 * user's document holds a nickname. The helper named setUp is not a JUnit @Before: it collects
 * every value that isUserSetup emits.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import app.network.api.StandIns
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticatorTest {

    private val authenticator = StandIns.authenticator

    /**
     * toList gathers emissions until completion, so an empty list means isUserSetup completed
     * without emitting anything, as it does when signed out.
     */
    private fun setUp() = authenticator.isUserSetup().toList().blockingGet()

    @Test
    fun signedOutThereIsNoUserTokenOrSetup() {
        FirebaseAuth.getInstance().signOut()
        assertEquals(false, authenticator.isSignedIn())
        assertNull(authenticator.getCurrentUserId())
        assertNull(authenticator.getIdToken(false).blockingGet())
        assertEquals(emptyList<Boolean>(), setUp())
    }

    @Test
    fun aSignedInUserIsSetUpOnceTheirDocumentHasANickname() {
        val uid = StandIns.signIn().uid
        assertEquals(listOf(true, uid), listOf(authenticator.isSignedIn(), authenticator.getCurrentUserId()))
        assertEquals(listOf(false), setUp())

        val users = ApiServiceModule.provideUserApi(StandIns.retrofit())
        users.getUserDetails("me").blockingFirst()
        // Fetching the user "me" alone leaves setup false. Only the nickname written by updateUser
        // turns it true.
        assertEquals(listOf(false), setUp())
        users.updateUser(uid, UserDetails(nickname = "asha")).blockingFirst()
        assertEquals(listOf(true), setUp())
    }
}
