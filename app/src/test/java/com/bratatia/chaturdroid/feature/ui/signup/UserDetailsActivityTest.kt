/*
 * Robolectric tests of the screen where a signed-in player enters a nickname and picks an age
 * range. A valid entry ends up in the player's users/{uid} Firestore document and opens
 * HomeActivity. A bad nickname or a missing age range shows a snackbar and opens nothing. Each
 * test signs in before building the activity, and start drives the nickname field and the start
 * button the same way for every attempt.
 */
package com.bratatia.chaturdroid.feature.ui.signup

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import app.databinding.ViewIds
import app.network.api.StandIns
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserDetailsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.prepare(app)
    }

    /**
     * Types the nickname over whatever the field held and clicks start, so the same activity can
     * be driven again, as the second test does for five attempts.
     */
    private fun start(activity: Activity, nickname: String) {
        activity.findViewById<EditText>(ViewIds.editNickName).setText(nickname)
        activity.findViewById<Button>(ViewIds.buttonStart).performClick()
        runFor(200)
    }

    @Test
    fun aNicknameAndAnAgeRangeAreSavedOnTheServerAndHomeOpens() {
        val user = StandIns.signIn()
        val activity = Robolectric.buildActivity(UserDetailsActivity::class.java).setup().get()
        activity.findViewById<RadioButton>(ViewIds.button1924).performClick()
        start(activity, "Meera_7")

        // nextStartedActivity stays null until the screen has started an activity, and await is
        // handed that lookup; the intent's component must name HomeActivity.
        assertEquals(HomeActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        // The backend writes users/{uid} with the player's details after each update, so this
        // document shows what the screen sent under the signed-in uid.
        val saved = FirebaseFirestore.getInstance().collection("users").document(user.uid).get().result!!.data!!
        assertEquals("Meera_7", saved["nickname"])
        // The 19-24 radio button's choice is stored as this value.
        assertEquals("L19_TO_24", saved["ageRange"])
    }

    @Test
    fun theNicknameMustFitItsPatternAndAnAgeRangeBeChosen() {
        StandIns.signIn()
        val activity = Robolectric.buildActivity(UserDetailsActivity::class.java).setup().get()
        val invalid = app.getString(R.string.nickname_invalid)

        // No age range has been picked in any of these attempts, yet each nickname here must give
        // the invalid-nickname snackbar, so the nickname is checked before the age range.
        for (nickname in listOf("abc", "1abc", "ab cd", "a234567890123456789012")) {
            start(activity, nickname)
            // The nickname is the assertion's message, so a failure names the string that got
            // through.
            assertEquals(nickname, invalid, snackbarText(activity))
        }
        // "ab_1" passes the nickname check, so the missing age range is what the snackbar reports.
        start(activity, "ab_1")
        assertEquals("Please Select Age group.", snackbarText(activity))
        // nextStartedActivity hands out started intents one at a time, so null here means none of
        // the five attempts started any screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
