package com.bratatia.chaturdroid.feature.ui.quiz

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.data.sync.DeviceContactsProvider
import app.databinding.ViewIds
import app.feature.storage.prefs.PreferenceHelper
import app.messaging.LocaleHelper
import app.network.api.ChallengeApi
import app.network.api.StandIns
import app.resources.DrawableResources
import backend.BackendServer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.QuestionPost
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.challenge.ChallengeFriendActivity
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.quizresults.QuizResultActivity
import com.bratatia.chaturdroid.feature.ui.quizresults.WaitingFriendResultActivity
import com.bratatia.chaturdroid.feature.ui.topics.SelectOpponentActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Topics → opponent → countdown → quiz → result, against the stand-in backend (its sports topic: two questions). */
@RunWith(RobolectricTestRunner::class)
class ChallengeQuizTest {

    private val app = RuntimeEnvironment.getApplication()
    private val asha = "+919000000001"

    /** The app's timers and delays run on this clock, so that quiz time passes quickly. */
    private val clock = TestScheduler()
    private val rightAnswers = mapOf("How many players does a cricket team field?" to "11", "How many balls are there in an over?" to "6")

    @Before
    fun setUp() {
        Device.prepare(app)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** Lets quiz time pass, a quarter second at a time, until [value] gives something. */
    private fun <T : Any> play(value: () -> T?): T = await { clock.advanceTimeBy(250, TimeUnit.MILLISECONDS); value() }

    private fun opened(): Activity {
        val intent = play { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun drawableOf(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    /** Plays the starting screen's countdown through, and the quiz opens. */
    private fun countdown(starting: Activity): QuizActivity {
        val video = starting.findViewById<VideoView>(ViewIds.videoView)
        play { shadowOf(video).onCompletionListener }.onCompletion(null)
        return opened() as QuizActivity
    }

    private fun randomQuiz(category: String = "sports"): QuizActivity {
        val select = Robolectric.buildActivity(SelectOpponentActivity::class.java, Intent(app, SelectOpponentActivity::class.java).putExtra("Category", category)).setup().get()
        select.findViewById<Button>(ViewIds.button_challenge_random).performClick()
        return countdown(opened())
    }

    /** Waits for the next question's options and picks the right one or a wrong one; gives the question. */
    private fun answer(quiz: QuizActivity, right: Boolean): String {
        val shown = play {
            quiz.supportFragmentManager.fragments.filterIsInstance<QuestionFragment>().lastOrNull()
                ?.takeIf { it.view?.findViewById<ViewGroup>(ViewIds.optionsContainer)?.children?.firstOrNull()?.isEnabled == true }
        }
        val question = shown.question!!.text!!
        shown.requireView().findViewById<ViewGroup>(ViewIds.optionsContainer).children.map { it as CheckBox }
            .first { (it.text == rightAnswers[question]) == right }.performClick()
        return question
    }

    /** The result that shows over the question once its answer is sent. */
    private fun answerResult(quiz: QuizActivity): View =
        play { quiz.supportFragmentManager.fragments.filterIsInstance<QuestionResultFragment>().lastOrNull()?.view }

    /** Answers the sports quiz of [challenge] as the other phone would, with the token of its signed-in player. */
    private fun answerAs(token: String, challenge: Challenge, choices: Map<String, String>) {
        for ((question, option) in choices) {
            val post = URL("${BackendServer.start()}v1/quizzes/quiz-${challenge.id}").openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Authorization", "bearer $token")
            post.setRequestProperty("Content-Type", "application/json")
            post.outputStream.use { it.write("""{"challengeId":"${challenge.id}","questionId":"$question","chosen":["$option"]}""".toByteArray()) }
            assertEquals(200, post.responseCode)
        }
    }

    @Test
    fun theTopicsTabListsTheTopicsOfTheSavedLanguageAndATopicOpensTheOpponentChoice() {
        StandIns.signIn()
        fun topics(language: String): RecyclerView {
            LocaleHelper.setLanguage(app, language)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(0)
            return await { home.findViewById<RecyclerView>(ViewIds.list)?.takeIf { it.childCount > 0 && it.getChildAt(0).tag.toString() != "science" } }
        }
        try {
            assertEquals(listOf("gk"), topics("hi").children.map { it.tag.toString() }.toList())
            val grid = topics("en")
            assertEquals(listOf("sports", "gk"), grid.children.map { it.tag.toString() }.toList())
            assertEquals(listOf("Sports", "General knowledge"), grid.children.map { it.findViewById<TextView>(ViewIds.content).text.toString() }.toList())

            grid.getChildAt(1).performClick()
            val select = opened()
            assertEquals(SelectOpponentActivity::class.java, select.javaClass)
            assertEquals("General knowledge", text(select, ViewIds.tv_topic))
            assertTrue(visible(select, ViewIds.button_challenge_random) && visible(select, ViewIds.button_challenge_friend))
        } finally {
            LocaleHelper.setLanguage(app, "en")
        }
    }
    @Test
    fun aRandomOpponentIsFoundAndAfterTheCountdownTheQuizOpens() {
        StandIns.signIn()
        val select = Robolectric.buildActivity(SelectOpponentActivity::class.java, Intent(app, SelectOpponentActivity::class.java).putExtra("Category", "sports")).setup().get()
        select.findViewById<Button>(ViewIds.button_challenge_random).performClick()
        val starting = opened()
        assertTrue(select.isFinishing)

        val video = starting.findViewById<VideoView>(ViewIds.videoView)
        val onEnd = play { shadowOf(video).onCompletionListener }
        val opponent = text(starting, ViewIds.tv_opponent_name)
        assertTrue(opponent, opponent.isNotEmpty())
        assertTrue(shadowOf(video).videoURIString.endsWith("/" + app.resources.getIdentifier("video_countdown", "raw", app.packageName)))
        assertTrue(video.isPlaying)
        assertNull(shadowOf(app).nextStartedActivity)

        onEnd.onCompletion(null)
        val quiz = opened() as QuizActivity
        assertTrue(starting.isFinishing)
        val challenge = quiz.getChallengeResponse()!!.challenge!!
        assertEquals("sports" to ChallengeType.RANDOM, challenge.topicTag to challenge.type)
        assertEquals(opponent, text(quiz, ViewIds.tv_opponent_name))
    }

    @Test
    fun eachQuestionShowsWithItsOptionsAndTimerAndEachAnswerIsMarkedAndScored() {
        StandIns.signIn()
        val quiz = randomQuiz()
        val time = quiz.findViewById<ProgressBar>(ViewIds.progressBarTime)

        val first = answer(quiz, right = true)
        assertTrue(time.progress in 1 until 11000)
        var result = answerResult(quiz)
        assertEquals(first, (result.findViewById<TextView>(ViewIds.tv_question)).text)
        assertEquals(DrawableResources.ic_checked, drawableOf(result, ViewIds.image_result))
        assertEquals("10", text(quiz, ViewIds.tv_self_points))
        assertEquals("1 / 2", text(quiz, ViewIds.tv_question_no))

        val second = answer(quiz, right = false)
        assertTrue(second != first)
        result = answerResult(quiz)
        assertEquals(second, (result.findViewById<TextView>(ViewIds.tv_question)).text)
        assertEquals(DrawableResources.ic_error, drawableOf(result, ViewIds.image_result))
        assertEquals("10", text(quiz, ViewIds.tv_self_points))
        assertEquals("2 / 2", text(quiz, ViewIds.tv_question_no))

        // The random opponent has not played yet: the quiz ends on the waiting screen with the score.
        val waiting = opened()
        assertEquals(WaitingFriendResultActivity::class.java, waiting.javaClass)
        assertTrue(quiz.isFinishing)
        assertEquals("10", text(waiting, ViewIds.tv_self_points).trim())
        assertTrue(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_QUIZ_FINISHED, false))
    }

    @Test
    fun aFriendsChallengeWaitsForTheFriendsResultThenShowsWhoWonWithBothScores() {
        val ashaToken = StandIns.signIn(asha).getIdToken(false).result!!.token!!
        StandIns.signIn()
        Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY).add("1", "1", "Asha", "+91 90000 00001", "WhatsApp")
        val friends = Robolectric.buildActivity(ChallengeFriendActivity::class.java, Intent(app, ChallengeFriendActivity::class.java).putExtra("Category", "sports")).setup().get() as FragmentActivity
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        friends.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("PermissionRequester")!!
            .onRequestPermissionsResult(42, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(app).clearNextStartedActivities()
        friends.findViewById<ViewPager>(ViewIds.viewPager).currentItem = 1
        fun views(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        val name = await { views(friends.window.decorView).firstOrNull { it.isShown && it.id == ViewIds.friend_name && (it as TextView).text == "Asha" } }
        (name.parent.parent as View).findViewById<Button>(ViewIds.button_invite).performClick()

        val quiz = countdown(opened())
        answer(quiz, right = true)
        answer(quiz, right = true)
        val waiting = opened()
        assertEquals(WaitingFriendResultActivity::class.java, waiting.javaClass)
        runFor(500)
        assertNull(shadowOf(app).nextStartedActivity)

        answerAs(ashaToken, quiz.getChallengeResponse()!!.challenge!!, mapOf("cr1" to "c", "cr2" to "a"))
        val result = opened()
        assertEquals(QuizResultActivity::class.java, result.javaClass)
        assertEquals(listOf(app.getString(app.resources.getIdentifier("you_win", "string", app.packageName)), "20 points", "10 points", "Asha Rao"),
            listOf(ViewIds.tv_result, ViewIds.tv_self_points, ViewIds.tv_opponent_points, ViewIds.textViewOpponent).map { text(result, it) })

        result.findViewById<Button>(ViewIds.button_new_quiz).performClick()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name to Intent.FLAG_ACTIVITY_CLEAR_TOP, home.component!!.className to home.flags)
        assertTrue(result.isFinishing)
    }
}
