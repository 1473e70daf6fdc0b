/*
 * Drives the invite-code screen the way a player reaches it: a player signs in, the screen is
 * opened from the profile tab, a code is typed into its field and apply is tapped. One test checks
 * that an accepted code closes the screen with a toast and sets byInvitation on the user's
 * Firestore document. The other checks the prompt for an empty code and the server's refusal
 * message, and that the screen stays open after both.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.widget.Button
import android.widget.EditText
import app.databinding.ViewIds
import app.network.api.StandIns
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.nextActivity
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UseInviteCodeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.prepare(app)
    }

    /** Signs a new player in, and opens "Use invite code" from the profile tab. */
    private fun useInviteCode(): UseInviteCodeActivity {
        StandIns.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Index 4 selects the fifth bottom tab, which holds the invite-code button; await is
        // needed because the tab's views appear only after the switch.
        home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(4)
        await { home.findViewById<Button>(ViewIds.btnUseInviteCode) }.performClick()
        return nextActivity().get() as UseInviteCodeActivity
    }

    private fun apply(activity: UseInviteCodeActivity, code: String) {
        activity.findViewById<EditText>(ViewIds.editInviteCode).setText(code)
        activity.findViewById<Button>(ViewIds.buttonApply).performClick()
    }

    @Test
    fun aFriendsInviteCodeIsSavedOnTheUserAndTheScreenCloses() {
        val activity = useInviteCode()
        apply(activity, "INV1")

        // takeIf turns a false isFinishing into null, so await keeps waiting until the accepted
        // code closes the screen.
        await { activity.isFinishing.takeIf { it } }
        assertEquals("Invite code applied successfully", ShadowToast.getTextOfLatestToast())
        // The document is read only after the screen has finished, so the saved flag is already
        // there, and the task's result is taken directly.
        val user = FirebaseFirestore.getInstance().collection("users").document(StandIns.authenticator.getCurrentUserId()!!).get().result!!
        assertEquals(true, user.data!!["byInvitation"])
    }

    @Test
    fun anEmptyCodeAsksForOneAndARefusedCodeShowsTheServersReason() {
        val activity = useInviteCode()
        apply(activity, "")
        assertEquals(app.getString(R.string.text_enter_invite_code), await { snackbarText(activity) })

        apply(activity, "NOT-A-CODE")
        // The first snackbar may still be showing, so the wait skips its text until the server's
        // refusal replaces it.
        assertEquals(app.getString(R.string.invalid_invite_code), await { snackbarText(activity)?.takeIf { it != app.getString(R.string.text_enter_invite_code) } })
        assertFalse(activity.isFinishing)
    }
}
