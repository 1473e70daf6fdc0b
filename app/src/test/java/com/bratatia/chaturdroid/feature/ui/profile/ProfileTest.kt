/*
 * Checks the profile tab: the record, coins and challenge counts it shows after challenges played
 * through the backend, and how the edit screen saves and validates. challenge and play send their
 * calls as whichever player StandIns last signed in, so play switches to the opponent and back in
 * that order. Saved values are read back from the user's Firestore users document. openProfile is
 * also used by ProfilePhotoTest.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.data.offMain
import app.database.entity.NotificationsEntity
import app.databinding.ViewIds
import app.network.api.ChallengeApi
import app.network.api.StandIns
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.QuestionPost
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

const val ASHA = "+919000000001"
const val RAVI = "+919000000002"

/** A challenge on the sports topic (two questions), sent through the backend by the signed-in player. */
fun challenge(challengedId: String?, phoneNumber: String? = null): Challenge =
    StandIns.retrofit().create(ChallengeApi::class.java).createChallenge(Challenge().apply {
        // With a challengedId the challenge is CHOSEN; without one it is INVITED and only
        // phoneNumber names the other player. The reply is waited on with blockingFirst, and a
        // reply without data or challenge throws.
        type = if (challengedId != null) ChallengeType.CHOSEN else ChallengeType.INVITED
        topicTag = "sports"
        lang = "en_IN"
        this.challengedId = challengedId
        this.phoneNumber = phoneNumber
    }).blockingFirst().data!!.challenge!!

/** Home for the signed-in player, on its profile tab; gives back the home and the profile's view. */
fun openProfile(): Pair<HomeActivity, View> {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    // Position 4 of the bottom bar is the profile tab.
    home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(4)
    return home to await { home.supportFragmentManager.findFragmentByTag("tag_frag_profile")?.view }
}

fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Device.prepare(app)

    // .data!! throws when the user's document has no data.
    private fun details(uid: String) = FirebaseFirestore.getInstance().collection("users").document(uid).get().result!!.data!!

    /** Plays a sports challenge out through the backend: the signed-in player answers [mine] questions right, the opponent [theirs]. */
    private fun play(me: String, opponent: String, mine: Int, theirs: Int) {
        // The opponent's uid is "uid" followed by their number without its leading plus sign.
        val challenge = challenge("uid" + opponent.drop(1))
        // When right, cr1 is answered "c" and cr2 "b"; a wrong answer is "a". With right = 1 the
        // first answer is right and the second wrong.
        fun answer(right: Int) = listOf("cr1" to "c", "cr2" to "b").forEachIndexed { i, (question, answer) ->
            StandIns.retrofit().create(ChallengeApi::class.java).submitQuiz("quiz-${challenge.id}",
                QuestionPost(challenge.id, question, chosen = listOf(if (i < right) answer else "a"))).blockingFirst()
        }
        // The player answers first; then the opponent answers while signed in, and the player is
        // signed back in so later calls act for the player again.
        answer(mine)
        StandIns.signIn(opponent)
        answer(theirs)
        StandIns.signIn(me)
    }

    /** The edit screen, opened from the profile's edit button. */
    private fun editProfile(home: HomeActivity, profile: View): View {
        profile.findViewById<View>(ViewIds.btnEditProfile).performClick()
        // The view is taken only once its number field holds text.
        return await { home.supportFragmentManager.findFragmentByTag("tag_frag_edit_profile")?.view?.takeIf { text(it, ViewIds.editText_carrierNumber).isNotEmpty() } }
    }

    @Test
    fun theProfileShowsTheRecordCoinsUnreadBadgeAndChallengeCounts() {
        val me = StandIns.signIn().phoneNumber!!
        // A 2–0 win, then a 1–1 draw.
        play(me, ASHA, mine = 2, theirs = 0)
        play(me, RAVI, mine = 1, theirs = 1)
        // Two more challenges left unplayed: one sent by the player, then one received from the
        // other number.
        challenge("uid" + ASHA.drop(1))
        StandIns.signIn(RAVI)
        challenge("uid" + me.drop(1))
        StandIns.signIn(me)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // One saved notification, for the unread badge.
        offMain { home.homeViewModel.notificationsRepository.saveNotification(NotificationsEntity(title = "Ravi challenged you", type = "CHALLENGE_RECEIVED")) }

        home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(4)
        // The await holds until the record and both counts are filled in and the record no longer
        // reads "0 - 0 ".
        val profile = await { home.supportFragmentManager.findFragmentByTag("tag_frag_profile")?.view?.takeIf { view ->
            listOf(ViewIds.winsLoses, ViewIds.tv_rece_ch_count, ViewIds.tv_given_ch_count).all { text(view, it).isNotBlank() && text(view, it) != "0 - 0 " } } }
        // One won, none lost, one drawn: two games (the line under the record) and 30 points.
        val record = profile.findViewById<TextView>(ViewIds.winsLoses)
        // The games count is the view right after the record in the same parent.
        val games = (record.parent as ViewGroup).run { getChildAt(indexOfChild(record) + 1) as TextView }
        assertEquals(listOf("1 - 0 ", "2 ", "30 "), listOf(record.text, games.text, text(profile, ViewIds.points)).map { it.toString() })
        // The coins are the new player's 100 welcome coins, and no money has been booked, so
        // rupees show 0.
        assertEquals(listOf("100", "0"), listOf(text(profile, ViewIds.textCoins), text(profile, ViewIds.textViewRupees)))
        assertEquals("1", await { text(profile, ViewIds.notificationBadge).takeIf { it.isNotEmpty() } })
        // Only the two unplayed challenges are counted, one received and one given; the played
        // ones are not among them.
        assertEquals(listOf("1 ", "1 "), listOf(text(profile, ViewIds.tv_rece_ch_count), text(profile, ViewIds.tv_given_ch_count)))
    }

    @Test
    fun editProfileSavesTheNicknameNamePaytmNumberAndAgeRange() {
        val user = StandIns.signIn()
        val (home, profile) = openProfile()
        val edit = editProfile(home, profile)
        // The Paytm number starts as the phone number that signed in.
        assertEquals(user.phoneNumber!!.substring(3).chunked(5).joinToString(" "), text(edit, ViewIds.editText_carrierNumber))

        edit.findViewById<EditText>(ViewIds.editNickName).setText("Kiran")
        edit.findViewById<EditText>(ViewIds.editFullName).setText("Kiran Rao")
        // Typed with a space; the value saved is "+91" followed by the ten digits.
        edit.findViewById<EditText>(ViewIds.editText_carrierNumber).setText("98123 45678")
        // button1318 is saved as the ageRange "L13_TO_18".
        edit.findViewById<RadioButton>(ViewIds.button1318).performClick()
        edit.findViewById<View>(ViewIds.buttonSave).performClick()

        assertEquals(app.getString(R.string.profile_update_success), await { snackbarText(home) })
        val saved = details(user.uid)
        assertEquals(listOf("Kiran", "Kiran Rao", "+919812345678", "L13_TO_18"), listOf("nickname", "displayName", "paytmNumber", "ageRange").map { saved[it] })
        home.onBackPressed()
        // After back, the profile is awaited until it shows the new nickname.
        val shown = await { home.supportFragmentManager.findFragmentByTag("tag_frag_profile")?.view?.takeIf { text(it, ViewIds.tv_nick_name) == "Kiran" } }
        assertEquals("Kiran Rao", text(shown, ViewIds.tv_display_name))
    }

    @Test
    fun editProfileNeedsANicknameAndAValidPaytmNumber() {
        val uid = StandIns.signIn().uid
        val (home, profile) = openProfile()
        val edit = editProfile(home, profile)
        val valid = edit.findViewById<View>(ViewIds.valid_phone)

        // Saves with the nickname still empty.
        edit.findViewById<View>(ViewIds.buttonSave).performClick()
        assertEquals(app.getString(R.string.nickname_invalid), await { snackbarText(home) })

        edit.findViewById<EditText>(ViewIds.editNickName).setText("Kiran")
        edit.findViewById<EditText>(ViewIds.editText_carrierNumber).setText("12345")
        // Five digits are not a valid number, so the valid_phone mark stays hidden.
        assertEquals(View.GONE, valid.visibility)
        edit.findViewById<View>(ViewIds.buttonSave).performClick()
        // This snackbar text is compared with a literal, not a string resource.
        await { snackbarText(home)?.takeIf { it == "Invalid phone number." } }
        runFor(300)
        // After time has run for any save, nickname is still null, so nothing was saved.
        assertEquals(null, details(uid)["nickname"])

        edit.findViewById<EditText>(ViewIds.editText_carrierNumber).setText("98123 45678")
        // A ten-digit number shows the mark.
        assertEquals(View.VISIBLE, valid.visibility)
    }
}
