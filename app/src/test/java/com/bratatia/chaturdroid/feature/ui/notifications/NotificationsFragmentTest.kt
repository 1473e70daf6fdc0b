/*
 * Exercises the notifications list of the home activity under Robolectric. Rows are saved through
 * the home's notificationsRepository, the list is opened from the bell on the topics tab, and taps
 * on rows are checked by the activities they start. received builds challenge notifications whose
 * creationTime grows with their number, which fixes their order in the list. titles and row read
 * only the rows that are laid out, so assertions apply to what is on screen. Other tests cover the
 * announcement card, the unread badges, and a quiz played out on a TestScheduler clock.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import android.content.Intent
import android.view.ViewGroup
import android.widget.VideoView
import androidx.core.view.children
import com.bratatia.chaturdroid.feature.ui.quiz.QuestionFragment
import com.bratatia.chaturdroid.feature.ui.quiz.QuizActivity
import com.bratatia.chaturdroid.feature.ui.quizresults.WaitingFriendResultActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.data.offMain
import app.database.entity.NotificationsEntity
import app.databinding.ViewIds
import app.network.api.StandIns
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.nextActivity
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.quizresults.QuizResultActivity
import com.bratatia.chaturdroid.feature.ui.topics.TopicsFragment
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notifications list as a player opens it from home, over the notifications that the app saved. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One timestamp for the whole test, so the times of received(n) differ only by n milliseconds
     * and a larger n is always newer.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() = Device.prepare(app)

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { runFor(200) }

    /**
     * Saves each notification in argument order, inside offMain.
     */
    private fun save(home: HomeActivity, vararg notifications: NotificationsEntity) =
        offMain { notifications.forEach(home.notificationsRepository::saveNotification) }

    /**
     * The data JSON carries challengeId "ch" + n, which the accept tap passes on; the third test
     * checks "ch1".
     */
    private fun received(n: Int) = NotificationsEntity(title = "Challenge $n", message = "Asha challenged you", type = "CHALLENGE_RECEIVED",
        data = """{"event":"CHALLENGE_RECEIVED","challengeId":"ch$n"}""", creationTime = now + n)

    private fun topics(home: HomeActivity): TopicsFragment {
        // Item 0 of the bottom bar is the topics tab. The cast throws if the container holds any
        // other fragment.
        home.findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(0)
        runFor(200)
        return home.supportFragmentManager.findFragmentById(R.id.fragment_container) as TopicsFragment
    }

    /** Opens the list with the bell on the topics tab, and hands back its rows' list. */
    private fun openList(home: HomeActivity): RecyclerView {
        (topics(home).cartBadgeView!!.parent as View).performClick()
        // The click above goes to the parent of the topics fragment's badge view. After it, the
        // list is found in the home by the recycler id.
        runFor(600)
        return home.findViewById(ViewIds.recycler)
    }

    /**
     * childCount covers only the laid-out rows, not every item the adapter holds.
     */
    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(ViewIds.notification_title).text.toString() }

    /**
     * A title not on screen gives index −1, for which getChildAt returns null.
     */
    private fun row(list: RecyclerView, title: String) = list.getChildAt(titles(list).indexOf(title))

    @Test
    fun savedNotificationsShowNewestFirstPageByPageAndAClearedOneStaysGone() {
        StandIns.signIn()
        val home = home()
        // 25 notifications, with creationTime from now + 1 up to now + 25.
        save(home, *(1..25).map(::received).toTypedArray())

        val list = openList(home)
        assertEquals("Notifications", home.supportActionBar!!.title)
        // The first page holds 20 of the 25, with the newest, number 25, on top.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("Challenge 25", titles(list).first())
        // Scrolling to the 20th row brings in the other 5.
        list.scrollToPosition(19)
        runFor(600)
        assertEquals(25, list.adapter!!.itemCount)

        list.scrollToPosition(0)
        runFor(100)
        // Clears the top row, Challenge 25.
        list.getChildAt(0).findViewById<View>(ViewIds.btn_clear).performClick()
        runFor(100)
        assertEquals("Challenge 24", titles(list).first())
        home.onBackPressed()
        // Back and reopen reads the list afresh, and Challenge 25 stays gone, so the clear reached
        // the saved notifications and not only the adapter.
        assertEquals("Challenge 24", titles(openList(home)).first())
    }

    @Test
    fun theAnnouncementCardOpensAnnouncementsSavedFromTheServerInTheirOwnListOnceEachWithoutAClearButton() {
        StandIns.signIn()
        val home = home()
        val bar = home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation)
        // Tab 0 then tab 2 makes each call a fresh visit to the contests tab at position 2.
        fun revisitContests() = listOf(0, 2).forEach { bar.setCurrentItem(it); runFor(300) }
        // Each visit to the contests tab saves the server's messages.
        revisitContests()
        // The card is tapped only once its container is visible.
        await { home.findViewById<View>(ViewIds.notificationContainer)?.takeIf { it.visibility == View.VISIBLE } }
        home.findViewById<View>(ViewIds.announcementCard).performClick()
        val list = await { home.findViewById<RecyclerView>(ViewIds.recycler)?.takeIf { it.childCount > 0 } }
        assertEquals("Announcements", home.supportActionBar!!.title)
        assertEquals(listOf("Welcome to Chatur"), titles(list))
        // Announcement rows keep their clear button hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(ViewIds.btn_clear).visibility)

        home.onBackPressed()
        runFor(300)
        // After the card is closed, the contests tab saves the same messages again, yet the
        // container stays GONE. A closed announcement is not shown again.
        home.findViewById<View>(ViewIds.closeAnnouncement).performClick()
        revisitContests()
        assertEquals(View.GONE, home.findViewById<View>(ViewIds.notificationContainer).visibility)
    }

    @Test
    fun aReceivedChallengeOpensTheChallengeAndACompletedOneItsResult() {
        val user = StandIns.signIn()
        // Written before the home opens. The signed-in player is both challenger and winner, with
        // 30 points against 10.
        FirebaseFirestore.getInstance().collection("challenges").document("chDone").set(mapOf("id" to "chDone", "topicTag" to "science",
            "status" to "COMPLETED", "winner" to user.uid, "challenger" to mapOf("id" to user.uid, "points" to 30),
            "challenged" to mapOf("id" to "uid919000000002", "nickname" to "Ravi", "points" to 10)))
        val home = home()
        save(home, received(1), NotificationsEntity(title = "You won", type = "CHALLENGE_COMPLETED",
            data = """{"event":"CHALLENGE_COMPLETED","challengeId":"chDone"}""", creationTime = now))
        val list = openList(home)

        // Accept on the received row starts StartingQuizActivity with that row's challengeId as
        // extra_challenge_id.
        row(list, "Challenge 1").findViewById<TextView>(ViewIds.btn_accept).performClick()
        val quiz = shadowOf(app).nextStartedActivity
        assertEquals(StartingQuizActivity::class.java.name, quiz.component!!.className)
        assertEquals("ch1", quiz.getStringExtra("extra_challenge_id"))
        runFor(100)
        // The accepted row leaves the list (the screen itself waits behind the quiz).
        assertEquals(1, list.adapter!!.itemCount)

        // The completed row is tapped on itself, not on a button.
        row(list, "You won").performClick()
        // Unlike the accept tap's activity, the result activity is awaited rather than read at
        // once.
        val result = await { shadowOf(app).nextStartedActivity }
        assertEquals(QuizResultActivity::class.java.name, result.component!!.className)
        assertEquals("chDone", result.getParcelableExtra<Challenge>("key_challenge")!!.id)
        // The player is the challenger, so key_self_points takes the challenger's 30 and
        // key_opponent_points the other player's 10. key_result is true because winner is the
        // player's uid.
        assertEquals(30L, result.getLongExtra("key_self_points", 0))
        assertEquals(10L, result.getLongExtra("key_opponent_points", 0))
        assertTrue(result.getBooleanExtra("key_result", false))
    }

    @Test
    fun aFriendWhoJoinedIsChallengedFromTheRowOnATopicThatTheServerChoosesAndTheQuizIsPlayedOut() {
        // The quiz's timers and delays run on this clock.
        val clock = TestScheduler()
        // Every computation scheduler that RxJava hands out is this clock, so the quiz's timed
        // steps move only when ticking advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Each poll of await first moves the clock 250 milliseconds on and then reads the value,
        // so waiting and the quiz's time go forward together.
        fun <T : Any> ticking(value: () -> T?): T = await { clock.advanceTimeBy(250, TimeUnit.MILLISECONDS); value() }
        try {
            StandIns.signIn("+919000000001")
            val home = home()
            // The row carries the friend's nickname and number but no challengeId, so the accept
            // tap has to set up a new challenge from the number.
            save(home, NotificationsEntity(title = "Ravi joined", type = "CONTACT_JOINED", creationTime = now,
                data = """{"event":"CONTACT_JOINED","userNickname":"Ravi","userPhoneNumber":"+919000000002"}"""))
            row(openList(home), "Ravi joined").findViewById<TextView>(ViewIds.btn_accept).performClick()

            val versus = nextActivity().get() as StartingQuizActivity
            // ifEmpty turns a blank name into null, so the clock keeps ticking until the
            // opponent's name is filled in.
            assertEquals("Ravi Kumar", ticking { versus.findViewById<TextView>(ViewIds.tv_opponent_name).text.toString().ifEmpty { null } })
            // The video's completion listener is awaited, then called by hand with null to move on
            // from the versus screen.
            ticking { shadowOf(versus.findViewById<VideoView>(ViewIds.videoView)).onCompletionListener }.onCompletion(null)
            val quiz = nextActivity().get() as QuizActivity
            // The topic is chosen by the server, so only its membership in the two tags is
            // checked.
            assertTrue(quiz.getChallengeResponse()!!.challenge!!.topicTag in listOf("gk", "sports"))
            // Each question as it comes, answered with its first option, until the quiz ends.
            ticking {
                // Each tick taps the first enabled option of the newest QuestionFragment, and
                // takeIf skips a disabled one. The loop ends once peekNextStartedActivity, which
                // leaves the intent in place, finds a started activity.
                quiz.supportFragmentManager.fragments.filterIsInstance<QuestionFragment>().lastOrNull()?.view
                    ?.findViewById<ViewGroup>(ViewIds.optionsContainer)?.children?.firstOrNull()?.takeIf { it.isEnabled }?.performClick()
                shadowOf(app).peekNextStartedActivity()
            }
            assertEquals(WaitingFriendResultActivity::class.java, nextActivity().get().javaClass)
        } finally {
            // Reset in finally puts RxJava's default schedulers back even when an assertion fails,
            // so later tests do not run on this clock.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun theBadgesCountUnreadNotificationsUntilTheListIsOpened() {
        StandIns.signIn()
        val home = home()
        save(home, received(1))
        // As the messaging service tells the open app of a push.
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("pushNotification"))
        runFor(200)
        // Position 4 of the bottom bar is the profile tab; its badge shows the unread count.
        val profileBadge = home.findViewById<AHBottomNavigation>(R.id.bottomNavigation).getViewAtPosition(4)
            .findViewById<TextView>(ViewIds.bottom_navigation_notification)
        assertEquals("1", profileBadge.text.toString())
        val bell = topics(home).cartBadgeView!!
        assertEquals("1", await { bell.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, bell.visibility)

        // After the list has been opened and left, the bell is hidden and the profile badge is
        // blank.
        openList(home)
        home.onBackPressed()
        runFor(300)
        assertEquals(View.GONE, topics(home).cartBadgeView!!.visibility)
        assertEquals("", profileBadge.text.toString())
    }
}
