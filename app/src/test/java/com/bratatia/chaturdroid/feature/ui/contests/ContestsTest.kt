/*
 * Walks through the contest screens on a virtual clock. It covers the home lists, a contest's
 * details, playing its questions, the result and taken-contest leaderboards, ended, upcoming and
 * paid contests, and announcements limited by app version. setUp sends RxJava's computation
 * scheduler to clock and tearDown resets it, so question timers and delays move only when ticking
 * advances the clock. Helpers find contests by the name in each row and scroll each row into view
 * first, because only laid-out rows can be read. A typical run goes home, open, play, answer, then
 * reads the user's entry in the Firestore leaderboards document.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.database.entity.NotificationsEntity
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter
import app.databinding.ViewIds
import app.network.api.ContestApi
import app.network.api.StandIns
import app.network.api.UserApi
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.model.ContestQuestionPost
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.nextActivity
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestDetailsActivity
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestTakenDetailActivity
import com.bratatia.chaturdroid.feature.ui.contests.details.GetProFragment
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.webpages.PaymentActivity
import com.google.android.gms.ads.AdView
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ContestsTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The clock of the question timers and delays, moved on by [ticking]. */
    private val clock = TestScheduler()

    /**
     * Maps each question's text to its correct option, so answer can choose by whichever question
     * is on screen.
     */
    private val rightAnswers = mapOf("What is the capital of India?" to "New Delhi", "How many days are there in a leap year?" to "366")

    @Before
    fun setUp() {
        Device.prepare(app)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Each poll moves the clock 100 ms before reading, so a value that waits on a timer becomes
     * ready while await keeps polling.
     */
    private fun <T : Any> ticking(value: () -> T?): T = await { clock.advanceTimeBy(100, TimeUnit.MILLISECONDS); value() }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** A signed-in user's home, once the contest lists and the user's details have loaded. */
    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The home is ready when three contest lists are attached and none is empty. The coins
        // button text leaving "0" shows that the user's balance has loaded.
        await { lists(home).takeIf { it.size == 3 && it.values.all { rows -> rows.isNotEmpty() } } }
        await { text(home, ViewIds.buttonCoins).takeIf { it != "0" } }
        return home
    }

    private fun contestLists(home: HomeActivity) =
        home.supportFragmentManager.findFragmentByTag("tag_frag_contests")?.childFragmentManager?.fragments.orEmpty().filterIsInstance<ContestsFragment>()

    /** The row of this position, scrolled into view. */
    private fun row(rows: RecyclerView, position: Int): View {
        rows.scrollToPosition(position)
        // Idling the main looper for 50 ms lets the RecyclerView lay out after the scroll. The !!
        // relies on the holder existing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The names of the contests that each list of the home shows, by list type. */
    private fun lists(home: HomeActivity): Map<String, List<String?>> = contestLists(home).filter { it.view != null }.associate { list ->
        val rows = list.requireView().findViewById<RecyclerView>(ViewIds.rv_contests)
        list.contestListType to (0 until (rows.adapter?.itemCount ?: 0)).map { text(row(rows, it), ViewIds.testContestName) }
    }

    /** The contest's row in the home's lists, scrolled into view. */
    private fun rowOf(home: HomeActivity, name: String): View = contestLists(home).firstNotNullOf { list ->
        val rows = list.requireView().findViewById<RecyclerView>(ViewIds.rv_contests)
        (0 until (rows.adapter?.itemCount ?: 0)).asSequence().map { row(rows, it) }.firstOrNull { text(it, ViewIds.testContestName) == name }
    }

    /** Taps the contest's row in the home's lists, and hands back the screen that opens. */
    private fun open(home: HomeActivity, name: String): Activity {
        rowOf(home, name).performClick()
        // The click starts the next screen, and nextActivity hands it back.
        return nextActivity().get()
    }

    /** Plays the countdown video of the details screen to its end, as the video view reports it. */
    private fun finishCountdown(details: Activity) {
        val video = details.findViewById<VideoView>(ViewIds.videoView)
        assertEquals(View.VISIBLE, video.visibility)
        // The shadow MediaPlayer needs media info for the "countdown" source before prepare works.
        // The first value given is 3000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("countdown"), ShadowMediaPlayer.MediaInfo(3000, 0))
        // Calls the video view's completion listener directly, as if playback had just ended.
        shadowOf(video).onCompletionListener.onCompletion(MediaPlayer().apply { setDataSource("countdown"); prepare() })
    }

    /** Joins the contest from its details screen and hands back the running contest. */
    private fun play(details: Activity): Activity {
        details.findViewById<Button>(ViewIds.buttonPlay).performClick()
        // Playing starts only after the countdown video completes.
        finishCountdown(details)
        return nextActivity().get()
    }

    /** Waits for the next question's options, and checks the one with this text (or lets the time run out on null). */
    private fun answer(running: Activity, option: (String) -> String?) {
        // A question is ready once the options container has children and its first option is
        // enabled. ticking moves the clock while waiting.
        val options = ticking { running.findViewById<ViewGroup>(ViewIds.optionsContainer).takeIf { it.childCount > 0 && it.getChildAt(0).isEnabled } }
        // A null choice returns without tapping, so the question's timer runs out.
        val choice = option(text(running, ViewIds.tv_question)) ?: return
        (0 until options.childCount).map { options.getChildAt(it) as CheckBox }.first { it.text == choice }.performClick()
    }

    private fun leaderboardEntry(contestId: String, userId: String): Map<*, *> =
        (FirebaseFirestore.getInstance().collection("leaderboards").document(contestId).get().result!!.data!!["sortedEntries"] as List<*>)
            .map { it as Map<*, *> }.first { it["userId"] == userId }

    @Test
    fun theContestHomeListsLivePastAndUpcomingContestsWithItsAnnouncementBalancesAndBanner() {
        StandIns.signIn()
        val home = home()
        val lists = lists(home)
        assertTrue(lists.getValue("TODAY_ALL").containsAll(listOf("Morning Cup", "Evening Cash")))
        // Past and upcoming contests must show in their own lists and not in today's list.
        assertTrue("Last Night Quiz" in lists.getValue("PAST") && "Last Night Quiz" !in lists.getValue("TODAY_ALL"))
        assertTrue("Weekend Prize" in lists.getValue("UPCOMING_ALL") && "Weekend Prize" !in lists.getValue("TODAY_ALL"))
        assertEquals(View.VISIBLE, home.findViewById<AdView>(ViewIds.adView).visibility)

        await { home.findViewById<View>(ViewIds.notificationContainer).takeIf { it.visibility == View.VISIBLE } }
        // The announcement card must become visible before its title is read.
        assertEquals("Welcome to Chatur", text(home, ViewIds.announcementTitle))
        home.findViewById<View>(ViewIds.closeAnnouncement).performClick()
        runFor(500)
        // runFor lets the close finish before the card must be GONE.
        assertEquals(View.GONE, home.findViewById<View>(ViewIds.notificationContainer).visibility)

        home.findViewById<View>(ViewIds.buttonCoins).performClick()
        await { home.supportFragmentManager.findFragmentByTag("tag_frag_coins")?.takeIf { it.isResumed } }
        // Pops the coins fragment so the money button is tapped from the contest home.
        home.supportFragmentManager.popBackStackImmediate()
        home.findViewById<View>(ViewIds.buttonMoney).performClick()
        await { home.supportFragmentManager.findFragmentByTag("tag_frag_wallet")?.takeIf { it.isResumed } }
    }

    @Test
    fun aContestsDetailsShowItsPrizesAndRulesAndPlayingJoinsItForItsFee() {
        StandIns.signIn()
        val home = home()
        val details = open(home, "Morning Cup")
        assertEquals(ContestDetailsActivity::class.java, details.javaClass)
        val prizes = await { prizeRows(details).takeIf { it.isNotEmpty() } }
        // Each prize row reads rank then amount: 300.0 for first place, and 100.0 for each of
        // places 2 to 3.
        assertEquals(listOf("1 300.0", "2 - 3 100.0"), prizes)
        assertEquals(listOf("Morning Cup", "Entry 20 coins", "Ends in"), listOf(text(details, ViewIds.mContestNameView), text(details, ViewIds.mEntryFeeView), text(details, ViewIds.mEndsStarts)))
        val rules = details.findViewById<ViewGroup>(ViewIds.rulesContainer)
        assertTrue((0 until rules.childCount).any { (rules.getChildAt(it) as TextView).text.contains("Each question has 10 seconds.") })
        assertTrue(details.findViewById<Button>(ViewIds.buttonPlay).isEnabled)

        val running = play(details)
        assertEquals(ContestRunningActivity::class.java, running.javaClass)
        // Starting the contest also finishes the details screen.
        assertTrue(details.isFinishing)
        // The shown balance must become 80 after paying the 20-coin entry.
        await { text(home, ViewIds.buttonCoins).takeIf { it == "80" } }
    }

    @Test
    fun playingAContestAsksEachQuestionInTimeSendsEachAnswerAndEndsWithTheScore() {
        val user = StandIns.signIn()
        val running = play(open(home(), "Morning Cup"))
        assertEquals("Morning Cup", text(running, ViewIds.contestTitle))
        for (number in 1..2) {
            answer(running) { rightAnswers[it] }
            // Progress reads "Question n of 2" after each answer, and the time left must still be
            // between 1 and 9.
            assertEquals("Question $number of 2", text(running, ViewIds.questProgressView))
            assertTrue(text(running, ViewIds.timeLeftView).toInt() in 1..9)
        }

        val result = nextActivity().get()
        assertEquals(ContestResultActivity::class.java, result.javaClass)
        // Two right answers give a score of 20, and the same 20 is stored as points in the user's
        // leaderboard entry.
        assertEquals("Your score: 20", ticking { text(result, ViewIds.contestScoreView).ifEmpty { null } })
        assertEquals(20L, leaderboardEntry("morning-cup", user.uid)["points"])
        result.onBackPressed()
        // Back from the result opens the taken-contest details instead of returning to the running
        // contest.
        assertEquals(ContestTakenDetailActivity::class.java, nextActivity().get().javaClass)
    }

    @Test
    fun aTakenContestShowsTheScoreAndTheGlobalAndCommunityLeaderboardsWithTheUsersOwnRank() {
        val contests = StandIns.retrofit().create(ContestApi::class.java)
        // Eight other users each join Morning Cup and post the same answer to question mc1,
        // filling the global board ahead of the test user.
        repeat(8) {
            StandIns.signIn()
            contests.getContest("morning-cup", "", true).blockingFirst()
            contests.updateContestQuestion("morning-cup", "mc1", ContestQuestionPost(2, 1000)).blockingFirst()
        }
        val user = StandIns.signIn()
        // Only the last user gets the nickname Meera and the PUNE10 community. The others have no
        // join code, so Meera heads the community board below.
        StandIns.retrofit().create(UserApi::class.java).updateUser("me", UserDetails(nickname = "Meera", joinCode = "PUNE10")).blockingFirst()
        // The user joins but posts no answer, which is why the score below reads "0".
        contests.getContest("morning-cup", "", true).blockingFirst()

        val taken = open(home(), "Morning Cup")
        assertEquals(ContestTakenDetailActivity::class.java, taken.javaClass)
        assertEquals("0", await { text(taken, ViewIds.textViewScore).ifEmpty { null } })
        val boards = taken.findViewById<ViewPager>(ViewIds.viewPager).adapter as TitledFragmentPagerAdapter
        val global = boards.getFragment(0)!!.requireView()
        val list = global.findViewById<RecyclerView>(ViewIds.list)
        // The first row of the global board is rank 1.
        assertEquals("1", text(row(list, 0), ViewIds.item_number))
        val myRank = global.findViewById<View>(ViewIds.myRank)
        assertEquals(View.VISIBLE, myRank.visibility)
        // The pinned myRank row shows the rank stored in the user's Firestore entry.
        assertEquals(leaderboardEntry("morning-cup", user.uid)["rank"].toString(), text(myRank, ViewIds.item_number))
        assertEquals("Meera", text(myRank, ViewIds.content))
        // After the list scrolls to its last row, the pinned rank row must be hidden.
        row(list, list.adapter!!.itemCount - 1)
        assertEquals(View.GONE, myRank.visibility)

        val community = boards.getFragment(1)!!.requireView().findViewById<RecyclerView>(ViewIds.list)
        assertEquals(listOf("1", "Meera"), listOf(text(row(community, 0), ViewIds.item_number), text(row(community, 0), ViewIds.content)))
    }

    @Test
    fun anEndedContestIsFadedAndClosesItsDetailsAndAnUpcomingOneCannotBePlayedYet() {
        StandIns.signIn()
        val home = home()
        // An ended contest's row is drawn at half opacity, and a live one is fully opaque.
        assertEquals(0.5f, rowOf(home, "Last Night Quiz").findViewById<View>(ViewIds.contestContainer).alpha)
        assertEquals(1f, rowOf(home, "Morning Cup").findViewById<View>(ViewIds.contestContainer).alpha)
        // Opening an ended contest finishes its details screen at once.
        assertTrue(open(home, "Last Night Quiz").isFinishing)

        // A row's tag holds the contest as a Parcelable. The details screen is built directly with
        // it under arg_contest.
        val upcoming = Intent(app, ContestDetailsActivity::class.java).putExtra("arg_contest", rowOf(home, "Weekend Prize").tag as Parcelable)
        val details = Robolectric.buildActivity(ContestDetailsActivity::class.java, upcoming).setup().get()
        assertEquals("Starts in", text(details, ViewIds.mEndsStarts))
        // An upcoming contest shows "Starts in" and its play button is disabled.
        assertFalse(details.findViewById<Button>(ViewIds.buttonPlay).isEnabled)
    }

    @Test
    fun aPaidContestOpensGetProAndAMoneyContestWithoutMoneyOffersToAddItsFeeThenTheWallet() {
        StandIns.signIn()
        val home = home()
        // Tapping this contest shows getProDialog in a list's child fragments and starts no
        // activity.
        rowOf(home, "Weekend Prize").performClick()
        runFor(100)
        assertNotNull(contestLists(home).firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("getProDialog") as? GetProFragment })
        assertNull(shadowOf(app).nextStartedActivity)

        val details = open(home, "Evening Cash")
        details.findViewById<Button>(ViewIds.buttonPlay).performClick()
        finishCountdown(details)
        // Without enough money the fee can't be paid, and the snackbar offers to add it.
        assertEquals(app.getString(R.string.insufficient_money_balance), await { snackbarText(details) })
        details.findViewById<Button>(com.google.android.material.R.id.snackbar_action).performClick()
        val payment = await { shadowOf(app).nextStartedActivity }
        // The snackbar action opens PaymentActivity with 5.0 as the amount to load.
        assertEquals(listOf(PaymentActivity::class.java.name, 5.0), listOf(payment.component!!.className, payment.getDoubleExtra("key_amt_to_load", 0.0)))
        // A successful payment finishes the details screen. Its result, passed on to the home,
        // must open the wallet.
        shadowOf(details).receiveResult(payment, Activity.RESULT_OK, Intent().putExtra("success", "success"))
        assertTrue(details.isFinishing)
        shadowOf(home).receiveResult(details.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        await { home.supportFragmentManager.findFragmentByTag("tag_frag_wallet")?.takeIf { it.isResumed } }
    }

    @Test
    fun aWrongAnswerAndATimeoutScoreNothingAndTheTimeoutCountsItsWholeTime() {
        val user = StandIns.signIn()
        val running = play(open(home(), "Morning Cup"))
        // The first answer is any option except the right one, and the second question is left to
        // time out.
        answer(running) { question -> options(running).first { it != rightAnswers[question] } }
        answer(running) { null }
        val result = ticking { shadowOf(app).nextStartedActivity }
        assertEquals(ContestResultActivity::class.java.name, result.component!!.className)
        val entry = leaderboardEntry("morning-cup", user.uid)
        assertEquals(0L, entry["points"])
        // The timed-out question counts its whole time, so the total lands between 13000 and 13200
        // ms.
        assertTrue((entry["totalTimeMillis"] as Long) in 13_000L..13_200L)
    }

    /**
     * The text of every option, in container order.
     */
    private fun options(running: Activity) = running.findViewById<ViewGroup>(ViewIds.optionsContainer).let { box -> (0 until box.childCount).map { (box.getChildAt(it) as CheckBox).text.toString() } }

    @Test
    fun anAnnouncementShowsOnlyForTheAppVersionsItNames() {
        StandIns.signIn()
        val home = home()
        val contestHome = home.supportFragmentManager.findFragmentByTag("tag_frag_contests") as ContestHomeFragment
        val card = await { home.findViewById<View>(ViewIds.notificationContainer).takeIf { it.visibility == View.VISIBLE } }
        home.findViewById<View>(ViewIds.closeAnnouncement).performClick()
        runFor(500)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        // Three version ranges: one ending below the app's version and one starting above it must
        // hide the card, and one equal to it must show it. Each gets its own id, 900 plus its
        // lower bound.
        for ((bounds, shown) in listOf(1L to version - 1 to false, version + 1 to version + 9 to false, version to version to true)) {
            // Setting the view model's notificationLiveData directly delivers a new announcement
            // to the tab.
            contestHome.homeViewModel.notificationLiveData.value =
                NotificationsEntity(id = 900 + bounds.first, title = "Update", minVersionCode = bounds.first, maxVersionCode = bounds.second)
            // The range is the assert message, so a failing case names itself.
            assertEquals(bounds.toString(), shown, card.visibility == View.VISIBLE)
        }
    }

    private fun prizeRows(details: Activity): List<String> {
        val lists = mutableListOf<RecyclerView>()
        fun collect(view: View) {
            // Walks the view tree depth first and collects shown RecyclerViews. The first one
            // found is read as the prize list.
            if (view is RecyclerView && view.isShown) lists += view else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(details.window.decorView)
        // Each laid-out row reads as "rank amount". The result is empty while no list is shown,
        // which lets await keep polling.
        return lists.firstOrNull()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.map { "${text(it, ViewIds.item_number)} ${text(it, ViewIds.content)}" } }.orEmpty()
    }

    /**
     * Overload for any view, used on rows and on the myRank view.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
