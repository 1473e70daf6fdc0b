/*
 * Checks the profile's challenge lists, both for challenges made through the app and for challenge
 * documents written straight into Firestore. The helpers tap a count on the profile, wait for the
 * challenges fragment and for both of its pages (received and given) to have list adapters, then
 * wait until every row of a list has a view holder. The tests then read row texts, tap accept and
 * remind, and check the intents those taps record. They also check which documents are left out of
 * the counts and the lists.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.network.api.StandIns
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.earnmore.installWhatsApp
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.profile.ASHA
import com.bratatia.chaturdroid.feature.ui.profile.RAVI
import com.bratatia.chaturdroid.feature.ui.profile.challenge
import com.bratatia.chaturdroid.feature.ui.profile.openProfile
import com.bratatia.chaturdroid.feature.ui.profile.text
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserChallengesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One hour in milliseconds, used to set validTill relative to the current time.
     */
    private val hour = 3_600_000L

    @Before
    fun setUp() = Device.prepare(app)

    /** Taps the profile's received (or given) count; gives back the received and the given list, once both are shown. */
    private fun challenges(home: HomeActivity, profile: View, count: Int): Pair<View, View> {
        profile.findViewById<View>(count).performClick()
        val screen = await { home.supportFragmentManager.findFragmentByTag("tag_frag_challenges")?.takeIf { it.view != null } }
        // Both child pages must exist and each must have its list adapter set; otherwise the views
        // handed back would have nothing to read.
        val pages = await { screen.childFragmentManager.fragments.takeIf { pages -> pages.size == 2 && pages.all { it.view?.findViewById<RecyclerView>(ViewIds.rv_challenges)?.adapter != null } } }
        return pages.first { it is ReceivedChallengesFragment }.requireView() to pages.first { it is GivenChallengesFragment }.requireView()
    }

    /** The list's rows, once each is laid out. */
    private fun rows(page: View) = await {
        // If any position has no view holder yet, the lambda returns null and await tries again,
        // so the caller gets every row at once.
        val list = page.findViewById<RecyclerView>(ViewIds.rv_challenges)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)?.itemView ?: return@await null }
    }

    /** A challenge document as the backend writes it to Firestore. */
    private fun publish(id: String, challenger: String, challenged: String, validFor: Long, status: String = "PENDING", state: String = "NOT_STARTED") =
        FirebaseFirestore.getInstance().collection("challenges").document(id).set(mapOf(
            "id" to id, "type" to "CHOSEN", "topicTag" to "sports", "status" to status, "validTill" to Date(System.currentTimeMillis() + validFor),
            "challenger" to mapOf("id" to challenger, "displayName" to "Player $challenger", "points" to 20L, "state" to "ENDED"),
            "challenged" to mapOf("id" to challenged, "displayName" to "Player $challenged", "points" to 0L, "state" to state)))

    @Test
    fun receivedChallengesCanBeAcceptedAndGivenOnesShowTheScoreAndRemindOnWhatsApp() {
        val me = StandIns.signIn()
        // drop(1) removes the first character of ASHA and "uid" is put in front, the same form as
        // ids like uid919000000002; the given list later shows this challenge under the joined
        // friend's name.
        challenge("uid" + ASHA.drop(1))
        // This challenge goes to a phone number only, with no account behind it; its invite link
        // comes back later in the remind message.
        val invited = challenge(null, "+919811111111")
        // The test switches to the other player to send the one challenge the first player will
        // receive, then signs back in with the first player's number.
        StandIns.signIn(RAVI)
        val received = challenge(me.uid)
        StandIns.signIn(me.phoneNumber!!)
        installWhatsApp()
        val (home, profile) = openProfile()

        val (receivedPage, givenPage) = challenges(home, profile, ViewIds.view_received)
        val row = rows(receivedPage).single()
        // Minutes are rounded down, so a challenge read just after it was made shows a minute
        // under its whole hours.
        assertEquals(listOf("sports", "Ravi Kumar", "23h 59m left"), listOf(ViewIds.textTopic, ViewIds.tv_opponent_name, ViewIds.tv_time_left).map { text(row, it) })
        row.findViewById<View>(ViewIds.btn_accept).performClick()
        // Accepting only records the start of the quiz screen, carrying the challenge's id as an
        // extra.
        val accepted = shadowOf(app).nextStartedActivity
        assertEquals(StartingQuizActivity::class.java.name, accepted.component!!.className)
        assertEquals(received.id, accepted.getStringExtra("extra_challenge_id"))

        // Firestore lists them by id; the friend who has not joined yet has no name, and can be reminded.
        val given = rows(givenPage).associateBy { text(it, ViewIds.tv_opponent_name) }
        // The friend without an account has no display name, so that row is keyed by an empty
        // string.
        assertEquals(setOf("Asha Rao", ""), given.keys)
        assertEquals(app.getString(R.string.you_scored_points, 0L), text(given.getValue("Asha Rao"), ViewIds.textChallenger))
        // Only the row without a joined player offers remind.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf("Asha Rao", "").map { given.getValue(it).findViewById<View>(ViewIds.btn_remind).visibility })
        given.getValue("").findViewById<View>(ViewIds.btn_remind).performClick()
        val whatsApp = shadowOf(app).nextStartedActivity.data!!
        // The WhatsApp URL puts the phone first in its query, followed by the message text.
        assertTrue(whatsApp.encodedQuery!!.startsWith("phone=+919811111111&"))
        // The message is filled with 0 points, the topic and the invite link of the phone-only
        // challenge.
        assertEquals(app.getString(R.string.challenge_friend_msg, 0L, "sports", invited.inviteLink), whatsApp.getQueryParameter("text"))
    }

    @Test
    fun onlyPendingChallengesStillValidAreListedAndCountedAndReceivedOnesOnlyUntilStarted() {
        val me = StandIns.signIn().uid
        // Of the seven documents below, only this one is pending, still valid, not started and
        // involves the signed-in player, so it is the only one counted or listed. The others cover
        // expiry (a negative validFor puts validTill in the past), COMPLETED status, a received
        // challenge already STARTED, and a challenge between two other players.
        publish("$me-given", me, "other", 2 * hour + 31 * 60_000)
        publish("$me-given-expired", me, "other", -hour)
        publish("$me-given-completed", me, "other", hour, status = "COMPLETED")
        publish("$me-received-started", "other", me, hour, state = "STARTED")
        publish("$me-received-expired", "other", me, -hour)
        publish("$me-received-completed", "other", me, hour, status = "COMPLETED")
        publish("$me-others", "other", "someone", hour)
        val (home, profile) = openProfile()
        // Waits until both counts are filled before comparing them; each count text ends with a
        // space.
        await { profile.takeIf { text(it, ViewIds.tv_rece_ch_count).isNotEmpty() && text(it, ViewIds.tv_given_ch_count).isNotEmpty() } }
        assertEquals(listOf("0 ", "1 "), listOf(text(profile, ViewIds.tv_rece_ch_count), text(profile, ViewIds.tv_given_ch_count)))

        // Tapping the given count opens the pager on its second page, which is checked at the end.
        val (receivedPage, givenPage) = challenges(home, profile, ViewIds.view_given)
        // Nothing valid was received, so the empty-state text shows in place of the list.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(ViewIds.tv_no_data, ViewIds.rv_challenges).map { receivedPage.findViewById<View>(it).visibility })
        // The challenge was valid for 2h 31m when written (9,060,000 ms); some milliseconds pass
        // before the row binds, and rounding down shows 2h 30m.
        assertEquals(listOf("Player other" to "2h 30m left"), rows(givenPage).map { text(it, ViewIds.tv_opponent_name) to text(it, ViewIds.tv_time_left) })
        assertEquals(1, home.findViewById<androidx.viewpager.widget.ViewPager>(ViewIds.viewPager).currentItem)
    }
}
