/*
 * Plays challenge quizzes end to end on a Robolectric device: topic grid, opponent choice,
 * countdown video, questions, and then the waiting and result screens. The computation scheduler
 * is swapped for a TestScheduler, so question timers advance only when play moves the clock, a
 * quarter second per try. Robolectric only records started intents, so opened builds each next
 * screen from the recorded intent and the tests walk from screen to screen. The other player's
 * side comes either from signing in with another number or from posting answers straight to the
 * backend's quiz endpoint with that player's ID token.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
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
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.ChallengeResponse
import com.bratatia.chaturdroid.feature.model.Player
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.challenge.ChallengeFriendActivity
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.quizresults.QuizResultActivity
import com.bratatia.chaturdroid.feature.ui.quizresults.WaitingFriendResultActivity
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsActivity
import com.bratatia.chaturdroid.feature.ui.topics.SelectOpponentActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Topics → opponent → countdown → quiz → result, against the stand-in backend (its sports topic: two questions). */
@RunWith(RobolectricTestRunner::class)
class ChallengeQuizTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Phone number used to sign in as the friend; challenges sent to it reach that account.
     */
    private val asha = "+919000000001"

    /** The app's timers and delays run on this clock, so that quiz time passes quickly. */
    private val clock = TestScheduler()
    /**
     * The correct option for each of the sports topic's two questions, keyed by question text;
     * answer uses it to pick a right or a wrong option.
     */
    private val rightAnswers = mapOf("How many players does a cricket team field?" to "11", "How many balls are there in an over?" to "6")

    @Before
    fun setUp() {
        Device.prepare(app)
        // Every use of the computation scheduler now runs on clock; tearDown resets this so later
        // tests get the real scheduler back.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** Lets quiz time pass, a quarter second at a time, until [value] gives something. */
    private fun <T : Any> play(value: () -> T?): T = await { clock.advanceTimeBy(250, TimeUnit.MILLISECONDS); value() }

    private fun opened(): Activity {
        // Starting an activity only records its intent, so the class is read from that intent and
        // built with the same intent through its full setup.
        val intent = play { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * Looks a string up by its resource name, so assertions can name strings such as you_win.
     */
    private fun string(name: String, vararg args: Any?) = app.getString(app.resources.getIdentifier(name, "string", app.packageName), *args)

    /** The sports challenge that the signed-in player sends to [phone] through the app's API. */
    private fun challengeTo(phone: String): ChallengeResponse = StandIns.retrofit().create(ChallengeApi::class.java)
        .createChallenge(Challenge(null, ChallengeType.INVITED, "sports", "en_IN", null, phone)).blockingFirst().data!!

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Robolectric reports the resource id the drawable was created from, so it can be compared
     * with the DrawableResources ids.
     */
    private fun drawableOf(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    /** Plays the starting screen's countdown through, and the quiz opens. */
    private fun countdown(starting: Activity): QuizActivity {
        val video = starting.findViewById<VideoView>(ViewIds.videoView)
        // The listener exists only once the video is set up; calling it with null acts as the
        // countdown video ending.
        play { shadowOf(video).onCompletionListener }.onCompletion(null)
        return opened() as QuizActivity
    }

    private fun randomQuiz(): QuizActivity {
        // The Category extra picks the topic, here sports.
        val select = Robolectric.buildActivity(SelectOpponentActivity::class.java, Intent(app, SelectOpponentActivity::class.java).putExtra("Category", "sports")).setup().get()
        select.findViewById<Button>(ViewIds.button_challenge_random).performClick()
        // The random button records the intent for the start screen; opened builds that screen and
        // countdown plays it through.
        return countdown(opened())
    }

    /** Waits for the next question's options and picks the right one or a wrong one; gives the question. */
    private fun answer(quiz: QuizActivity, right: Boolean): String {
        // The latest QuestionFragment is taken only once its first option is enabled, so a
        // fragment whose options are not enabled is passed over and the wait continues.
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

    /** Answers the quiz of [challenge] as the other phone does, with the ID token of the player signed in there. */
    private fun answerAs(token: String, challenge: ChallengeResponse, choices: Map<String, String>) {
        // Posts one request per entry of choices, in the map's order.
        for ((question, option) in choices) {
            // The path is appended straight after BackendServer.start(), and the quiz id comes
            // from the challenge response.
            val post = URL("${BackendServer.start()}v1/quizzes/${challenge.quiz!!.id}").openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Authorization", "bearer $token")
            post.setRequestProperty("Content-Type", "application/json")
            // The body holds the challenge id, the question id and a one-element chosen list.
            post.outputStream.use { it.write("""{"challengeId":"${challenge.challenge!!.id}","questionId":"$question","chosen":["$option"]}""".toByteArray()) }
            // Any status other than 200 fails the test at once.
            assertEquals(200, post.responseCode)
        }
    }

    @Test
    fun theTopicsTabListsTheTopicsOfTheSavedLanguageAndATopicOpensTheOpponentChoice() {
        StandIns.signIn()
        fun topics(language: String): RecyclerView {
            // The language is saved before the home screen is built, so the topics tab loads that
            // language's topics.
            LocaleHelper.setLanguage(app, language)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(0)
            // Waits until the grid has tiles and its first tile is not tagged science; only then
            // are the tags compared.
            return await { home.findViewById<RecyclerView>(ViewIds.list)?.takeIf { it.childCount > 0 && it.getChildAt(0).tag.toString() != "science" } }
        }
        try {
            // Hindi lists only gk; English lists sports and then gk, with their titles.
            assertEquals(listOf("gk"), topics("hi").children.map { it.tag.toString() }.toList())
            val grid = topics("en")
            assertEquals(listOf("sports", "gk"), grid.children.map { it.tag.toString() }.toList())
            assertEquals(listOf("Sports", "General knowledge"), grid.children.map { it.findViewById<TextView>(ViewIds.content).text.toString() }.toList())

            // Index 1 is the general knowledge tile.
            grid.getChildAt(1).performClick()
            val select = opened()
            assertEquals(SelectOpponentActivity::class.java, select.javaClass)
            assertEquals("General knowledge", text(select, ViewIds.tv_topic))
            assertTrue(visible(select, ViewIds.button_challenge_random) && visible(select, ViewIds.button_challenge_friend))
        } finally {
            // Restores English so the saved language does not carry over into other tests.
            LocaleHelper.setLanguage(app, "en")
        }
    }

    @Test
    fun aRandomOpponentIsFoundAndAfterTheCountdownTheQuizOpens() {
        StandIns.signIn()
        val select = Robolectric.buildActivity(SelectOpponentActivity::class.java, Intent(app, SelectOpponentActivity::class.java).putExtra("Category", "sports")).setup().get()
        select.findViewById<Button>(ViewIds.button_challenge_random).performClick()
        val starting = opened()
        // Choosing a random opponent closes the opponent screen.
        assertTrue(select.isFinishing)

        val video = starting.findViewById<VideoView>(ViewIds.videoView)
        val onEnd = play { shadowOf(video).onCompletionListener }
        val opponent = text(starting, ViewIds.tv_opponent_name)
        assertTrue(opponent, opponent.isNotEmpty())
        // The countdown video is loaded from a raw resource, and its URI ends with that resource's
        // id.
        assertTrue(shadowOf(video).videoURIString.endsWith("/" + R.raw.video_countdown))
        assertTrue(video.isPlaying)
        // Nothing starts while the video is still playing.
        assertNull(shadowOf(app).nextStartedActivity)

        // When the video ends, the quiz opens and the start screen finishes.
        onEnd.onCompletion(null)
        val quiz = opened() as QuizActivity
        assertTrue(starting.isFinishing)
        val challenge = quiz.getChallengeResponse()!!.challenge!!
        assertEquals("sports" to ChallengeType.RANDOM, challenge.topicTag to challenge.type)
        // The opponent's name carries over from the start screen to the quiz.
        assertEquals(opponent, text(quiz, ViewIds.tv_opponent_name))
    }

    @Test
    fun eachQuestionShowsWithItsOptionsAndTimerAndEachAnswerIsMarkedAndScored() {
        StandIns.signIn()
        val quiz = randomQuiz()
        val time = quiz.findViewById<ProgressBar>(ViewIds.progressBarTime)

        val first = answer(quiz, right = true)
        // The bar has moved from 0 but has not reached 11000, the value it shows once a question's
        // time has run out.
        assertTrue(time.progress in 1 until 11000)
        var result = answerResult(quiz)
        assertEquals(first, (result.findViewById<TextView>(ViewIds.tv_question)).text)
        assertEquals(DrawableResources.ic_checked, drawableOf(result, ViewIds.image_result))
        // A right answer adds 10 points, and the counter reads 1 / 2 after the first question.
        assertEquals("10", text(quiz, ViewIds.tv_self_points))
        assertEquals("1 / 2", text(quiz, ViewIds.tv_question_no))

        val second = answer(quiz, right = false)
        assertTrue(second != first)
        result = answerResult(quiz)
        assertEquals(second, (result.findViewById<TextView>(ViewIds.tv_question)).text)
        assertEquals(DrawableResources.ic_error, drawableOf(result, ViewIds.image_result))
        // The wrong second answer leaves the score at 10.
        assertEquals("10", text(quiz, ViewIds.tv_self_points))
        assertEquals("2 / 2", text(quiz, ViewIds.tv_question_no))

        // The random opponent has not played yet: the quiz ends on the waiting screen with the score.
        val waiting = opened()
        assertEquals(WaitingFriendResultActivity::class.java, waiting.javaClass)
        assertTrue(quiz.isFinishing)
        assertEquals("10", text(waiting, ViewIds.tv_self_points).trim())
        // Finishing the quiz also saves KEY_QUIZ_FINISHED as true in preferences.
        assertTrue(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_QUIZ_FINISHED, false))
    }

    @Test
    fun aFriendsChallengeWaitsForTheFriendsResultThenShowsWhoWonWithBothScores() {
        // The friend's ID token is taken first, because answerAs later posts as that account while
        // the new player stays signed in.
        val ashaToken = StandIns.signIn(asha).getIdToken(false).result!!.token!!
        StandIns.signIn()
        // Adds one device contact whose number is written with spaces; the friends list shows it
        // under that name.
        Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY).add("1", "1", "Asha", "+91 90000 00001", "WhatsApp")
        val friends = Robolectric.buildActivity(ChallengeFriendActivity::class.java, Intent(app, ChallengeFriendActivity::class.java).putExtra("Category", "sports")).setup().get() as FragmentActivity
        // Grants the contacts permission and hands the result to the PermissionRequester fragment,
        // as the system would after its prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        friends.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("PermissionRequester")!!
            .onRequestPermissionsResult(42, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Clears the intents recorded so far, so that opened later picks up the start screen from
        // the invite tap.
        shadowOf(app).clearNextStartedActivities()
        // The second pager page lists the contacts.
        friends.findViewById<ViewPager>(ViewIds.viewPager).currentItem = 1
        // Walks the whole view tree, depth first, to find the contact's shown name; its row's
        // invite button is then tapped.
        fun views(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        val name = await { views(friends.window.decorView).firstOrNull { it.isShown && it.id == ViewIds.friend_name && (it as TextView).text == "Asha" } }
        (name.parent.parent as View).findViewById<Button>(ViewIds.button_invite).performClick()

        val quiz = countdown(opened())
        answer(quiz, right = true)
        answer(quiz, right = true)
        val waiting = opened()
        assertEquals(WaitingFriendResultActivity::class.java, waiting.javaClass)
        // Half a second later the friend has still not played, so no result screen is recorded.
        runFor(500)
        assertNull(shadowOf(app).nextStartedActivity)

        // The friend's answers arrive through the backend, and the waiting screen then opens the
        // result.
        answerAs(ashaToken, quiz.getChallengeResponse()!!, mapOf("cr1" to "c", "cr2" to "a"))
        val result = opened()
        assertEquals(QuizResultActivity::class.java, result.javaClass)
        // 20 against 10: both of the player's answers were right, and the friend's answers scored
        // 10.
        assertEquals(listOf(string("you_win"), "20 points", "10 points", "Asha Rao"),
            listOf(ViewIds.tv_result, ViewIds.tv_self_points, ViewIds.tv_opponent_points, ViewIds.textViewOpponent).map { text(result, it) })

        result.findViewById<Button>(ViewIds.button_new_quiz).performClick()
        val home = shadowOf(app).nextStartedActivity
        // New quiz returns home with only FLAG_ACTIVITY_CLEAR_TOP set, and it closes the result
        // screen.
        assertEquals(HomeActivity::class.java.name to Intent.FLAG_ACTIVITY_CLEAR_TOP, home.component!!.className to home.flags)
        assertTrue(result.isFinishing)
    }

    @Test
    fun anOpenChallengeStartsByItsIdTheChallengersPointsMoveWithEachAnswerAndItStartsOnce() {
        // The challenger creates the challenge and plays both questions over HTTP before the
        // friend signs in.
        val challengerToken = StandIns.signIn().getIdToken(false).result!!.token!!
        val created = challengeTo(asha)
        val challenge = created.challenge!!
        answerAs(challengerToken, created, mapOf("cr1" to "c", "cr2" to "a"))
        StandIns.signIn(asha)
        // Opens the start screen the way a received challenge does, by its id alone.
        fun start() = Robolectric.buildActivity(StartingQuizActivity::class.java, Intent(app, StartingQuizActivity::class.java).putExtra("extra_challenge_id", challenge.id)).setup().get()

        val quiz = countdown(start())
        assertEquals(challenge.id, quiz.getChallengeResponse()!!.challenge!!.id)
        // The questions may come in either order, so the challenger's score after the first one is
        // looked up by its text: 10 after the team question, 0 after the over question.
        val challengerPoints = mapOf("How many players does a cricket team field?" to 10, "How many balls are there in an over?" to 0)
        val first = answer(quiz, right = true)
        answerResult(quiz)
        assertEquals("${challengerPoints[first]}", text(quiz, ViewIds.tv_opponent_points))
        answer(quiz, right = true)
        answerResult(quiz)
        // After both answers, the friend has 20 and the challenger 10.
        assertEquals("20" to "10", text(quiz, ViewIds.tv_self_points) to text(quiz, ViewIds.tv_opponent_points))

        // The challenger has played: the result shows at once.
        val result = opened()
        assertEquals(QuizResultActivity::class.java, result.javaClass)
        assertEquals(listOf(string("you_win"), "20 points", "10 points"), listOf(ViewIds.tv_result, ViewIds.tv_self_points, ViewIds.tv_opponent_points).map { text(result, it) })

        // A second start of the same challenge shows quiz_already_started and finishes without
        // opening anything.
        val again = start()
        // This play call only waits for the snackbar to appear.
        play { snackbarText(again) }
        assertEquals(string("quiz_already_started"), snackbarText(again))
        play { again.takeIf { it.isFinishing } }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aFriendWhoSignsUpAfterTheChallengeTapsItsLinkAndTheAppOpensItsVsScreenAndPlaysItToTheResult() {
        val ashaToken = StandIns.signIn(asha).getIdToken(false).result!!.token!!
        // The challenge goes to a number with no account yet, and the friend plays it right away.
        val created = challengeTo("+919812377777")
        answerAs(ashaToken, created, mapOf("cr1" to "c", "cr2" to "a"))
        StandIns.signIn("+919812377777")
        // The new number goes through sign-up (age band, nickname, start) and lands on home.
        val signUp = Robolectric.buildActivity(UserDetailsActivity::class.java).setup().get()
        signUp.findViewById<RadioButton>(ViewIds.button1924).performClick()
        signUp.findViewById<EditText>(ViewIds.editNickName).setText("Neha_9")
        signUp.findViewById<Button>(ViewIds.buttonStart).performClick()
        assertEquals(HomeActivity::class.java.name, play { shadowOf(app).nextStartedActivity }.component!!.className)

        // Acts as a browser tap on the invite link: the package manager picks the activity
        // declared for it, which is then built with that explicit class.
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse(created.inviteLink)).addCategory(Intent.CATEGORY_BROWSABLE)
        val opens = app.packageManager.resolveActivity(tap, 0)!!.activityInfo
        Robolectric.buildActivity(Class.forName(opens.name).asSubclass(Activity::class.java), tap.setClassName(opens.packageName, opens.name)).setup()
        // That activity hands on to home, and home hands on to the start screen.
        assertEquals(HomeActivity::class.java, opened().javaClass)
        val starting = opened()
        // The opponent's name loads after the screen opens, so play waits until it is not empty.
        assertEquals(StartingQuizActivity::class.java to "Asha Rao", starting.javaClass to play { text(starting, ViewIds.tv_opponent_name).ifEmpty { null } })
        val quiz = countdown(starting)
        assertEquals(created.challenge!!.id, quiz.getChallengeResponse()!!.challenge!!.id)
        answer(quiz, right = true)
        answer(quiz, right = true)
        // The start hands the friend the challenge's invite link too, so the result comes through the waiting screen.
        assertEquals(WaitingFriendResultActivity::class.java, opened().javaClass)
        val result = opened()
        assertEquals(QuizResultActivity::class.java, result.javaClass)
        assertEquals(listOf(string("you_win"), "20 points", "10 points"), listOf(ViewIds.tv_result, ViewIds.tv_self_points, ViewIds.tv_opponent_points).map { text(result, it) })
    }

    @Test
    fun aQuestionLeftUnansweredIsSentEmptyWhenItsTimeRunsOutAndMarkedWrong() {
        StandIns.signIn()
        val quiz = randomQuiz()
        val started = clock.now(TimeUnit.MILLISECONDS)
        val time = quiz.findViewById<ProgressBar>(ViewIds.progressBarTime)

        val result = answerResult(quiz)
        // The unanswered question is sent between 14 and 16 seconds of clock time after the quiz
        // opens, with answerResult moving the clock in 250 ms steps.
        assertTrue(clock.now(TimeUnit.MILLISECONDS) - started in 14000L..16000L)
        // The time bar is full by the time the result shows.
        assertEquals(11000, time.progress)
        assertEquals(DrawableResources.ic_error, drawableOf(result, ViewIds.image_result))
        assertEquals("0", text(quiz, ViewIds.tv_self_points))
        // The quiz then moves on to the second question.
        play { text(quiz, ViewIds.tv_question_no).takeIf { it == "2 / 2" } }
    }

    /**
     * Builds a result screen straight from its intent: the signed-in player is the challenger with
     * self points, and a named opponent has the opponent points.
     */
    private fun result(self: Long, opponent: Long): QuizResultActivity {
        val me = StandIns.signIn().uid
        val challenge = Challenge(null, ChallengeType.RANDOM, "sports", "en_IN", null, null).apply {
            challenger = Player(id = me, points = self)
            challenged = Player(id = "uid919000000002", points = opponent, displayName = "Ravi Kumar")
        }
        // The Challenge goes in as a Parcelable, and both point totals are also passed as separate
        // Long extras.
        val intent = Intent(app, QuizResultActivity::class.java).putExtra("key_category", "sports").putExtra("key_challenge", challenge as Parcelable)
            .putExtra("key_self_points", self).putExtra("key_opponent_points", opponent)
        return Robolectric.buildActivity(QuizResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun theResultIsAWinALossOrADrawByTheTwoScoresAndOnlyAWinIsShared() {
        // 30 to 10 is a win, 10 to 30 a loss and 20 to 20 a draw; each pass of the loop builds a
        // fresh screen.
        for ((scores, title) in listOf((30L to 10L) to "you_win", (10L to 30L) to "you_loose", (20L to 20L) to "ch_draw")) {
            val result = result(scores.first, scores.second)
            assertEquals(string(title), text(result, ViewIds.tv_result))
            assertEquals("Ravi Kumar", text(result, ViewIds.textViewOpponent))
            // Only a win shows the share button.
            assertEquals(title == "you_win", visible(result, ViewIds.button_share_result))
        }
    }

    @Test
    fun aWinIsSharedOnWhatsAppWithAPictureOfTheResult() {
        val result = result(30, 10)
        // The permissions the screen declares are granted first, so the share goes ahead without a
        // prompt.
        shadowOf(app).grantPermissions(*QuizResultActivity.permissions)
        result.findViewById<Button>(ViewIds.button_share_result).performClick()

        val share = shadowOf(app).nextStartedActivity
        // The share is an ACTION_SEND aimed at the WhatsApp package.
        assertEquals(Intent.ACTION_SEND to "com.whatsapp", share.action to share.`package`)
        // The text is share_score filled with the opponent, the topic, both scores and the app's
        // store page for this package.
        assertEquals(string("share_score", "Ravi Kumar", "sports", 30L, 10L, "https://play.google.com/store/apps/details?id=" + app.packageName), share.getStringExtra(Intent.EXTRA_TEXT))
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The picture is offered through the app's file provider and is written under
        // Chatur/Images in external storage, named by the URI's last segment; the file must not be
        // empty.
        assertEquals("com.bratatia.chaturdroid.fileProvider", image.authority)
        assertTrue(File(Environment.getExternalStorageDirectory(), "Chatur/Images/" + image.lastPathSegment).length() > 0)
        assertTrue(visible(result, ViewIds.button_new_quiz))
    }

    @Test
    fun aResultPictureThatCannotBeSavedIsNotShared() {
        val result = result(30, 10)
        shadowOf(app).grantPermissions(*QuizResultActivity.permissions)
        // The storage holds a file where the pictures' folder goes, so no picture can be written.
        File(Environment.getExternalStorageDirectory(), "Chatur").apply { deleteRecursively(); writeText("") }
        result.findViewById<Button>(ViewIds.button_share_result).performClick()

        // Nothing is shared, and error_unknown is shown as a toast.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(string("error_unknown"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFriendNotYetOnTheAppIsSentTheInviteLinkOnWhatsApp() {
        StandIns.signIn()
        val response = challengeTo("+919812399999")
        val challenge = response.challenge!!
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
        // Registers a WhatsApp conversation activity for whatsapp-scheme VIEW intents, so the send
        // intent has an activity to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(whatsApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(whatsApp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("whatsapp") })
        val link = response.inviteLink!!
        // The invite link carries the challenge id, followed by an invite code.
        assertTrue(link.contains("&cid=${challenge.id}&inviteCode="))
        // Builds the waiting screen for a friend without the app: the link, the friend's phone and
        // 20 points.
        val intent = Intent(app, WaitingFriendResultActivity::class.java).putExtra("key_challenge", challenge as Parcelable)
            .putExtra("key_invite_link", link).putExtra("key_other_phone", "+919812399999").putExtra("key_category", "sports").putExtra("key_self_points", 20L)
        val waiting = Robolectric.buildActivity(WaitingFriendResultActivity::class.java, intent).setup().get()
        assertTrue(visible(waiting, ViewIds.tv_redirection_desc))
        // Nothing starts within the first 1500 ms; the WhatsApp intent comes later, so await waits
        // for it.
        runFor(1500)
        assertNull(shadowOf(app).nextStartedActivity)

        val send = await { shadowOf(app).nextStartedActivity }
        assertTrue(send.dataString!!.startsWith("whatsapp://send?phone=+919812399999&text="))
        // The message is challenge_friend_msg with 20 points, the topic and the link, and the
        // screen finishes after handing off.
        assertEquals(string("challenge_friend_msg", 20, "sports", link), send.data!!.getQueryParameter("text"))
        assertTrue(waiting.isFinishing)
    }
}
