/*
 * Checks CFibMessagingService by building it with an intent that carries a push's data, as the
 * system delivers it, and then looking at the notifications it posts, the screens they open, the
 * rows it saves in notificationsRepository and the FCM tokens the backend keeps. Players,
 * challenges and answers are made beforehand through the app's Retrofit APIs from
 * ApiServiceModule, and StandIns.signIn switches which player is current. The PostedNotifications
 * shadow records every notify call in a static list, which is cleared before each test, and shown
 * and the other helpers wait on that list. setUp gives the app's process service importance, and
 * runs switches it to foreground in one test.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import app.data.offMain
import app.databinding.ViewIds
import app.messaging.LocaleHelper
import app.network.api.StandIns
import backend.BackendServer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.keptTasks
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.runTask
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.QuestionPost
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.ui.SplashActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.google.android.gms.gcm.OneoffTask
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager
import java.util.concurrent.CopyOnWriteArrayList

/** Pushes as CFibMessagingService hears them when the system starts it, over the stand-in backend and Firestore. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PushMessagesTest.PostedNotifications::class])
class PushMessagesTest {

    /**
     * Keeps every notification posted, also one that a later post replaced: the app's ids are the clock's
     * milliseconds, and Robolectric's clock stands still while a push's two posts are made.
     */
    @Implements(NotificationManager::class)
    class PostedNotifications : ShadowNotificationManager() {
        /**
         * Robolectric sends each NotificationManager.notify(tag, id, notification) call through
         * this method. The notification is recorded before the call is passed on, so a later post
         * under the same id can't hide it.
         */
        @Implementation
        override fun notify(tag: String?, id: Int, notification: Notification) {
            posted += notification
            super.notify(tag, id, notification)
        }

        /**
         * Static, so one list is shared by every shadow instance and outlives a test unless
         * cleared. CopyOnWriteArrayList lets the service's threads add while the test reads.
         */
        companion object { val posted = CopyOnWriteArrayList<Notification>() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A copy taken at read time, so a search never sees the list change under it.
     */
    private val notifications get() = PostedNotifications.posted.toList()
    /**
     * Lazy, so Retrofit is built on first use inside a test, after setUp has run Device.prepare.
     */
    private val retrofit by lazy { StandIns.retrofit() }
    private val quizzes by lazy { ApiServiceModule.provideQuizApi(retrofit) }

    @Before
    fun setUp() {
        Device.prepare(app)
        // The list is static, so entries from earlier tests must go before this test starts.
        PostedNotifications.posted.clear()
        // The app's process runs the service alone, no screen in front (one test brings HomeActivity to the front).
        runs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE)
    }

    /**
     * Replaces the process list with one process for the app's package, pid 1, at the given
     * importance.
     */
    private fun runs(importance: Int) = shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
        ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName)).also { it.importance = importance }
    ))

    /** The system starts the messaging service with the push's data, and the service hears it. */
    private fun push(vararg data: Pair<String, String>): CFibMessagingService {
        // The messaging action, aimed at the service class, with each pair added below as a string
        // extra.
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, CFibMessagingService::class.java)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // create and then startCommand(flags 0, start id 1) hand the intent to the service; it is
        // returned so tests can read its repository.
        return Robolectric.buildService(CFibMessagingService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * Null when the notification has no extra under key.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key)?.toString()

    /** The notification shown with [title]: its text and the screen that it opens. */
    private fun shown(title: String): Pair<String?, String> {
        // Searches every notification posted in this test, including replaced ones, for an exact
        // title, and waits up to ten seconds.
        val notification = await { notifications.find { it.text(Notification.EXTRA_TITLE) == title } }
        // The screen is the class name in the last intent that the content PendingIntent saved.
        return notification.text(Notification.EXTRA_TEXT) to shadowOf(notification.contentIntent).savedIntents.last().component!!.className
    }

    /** The rows saved for the notifications list, as title and type, once there are [count]. */
    private fun saved(service: CFibMessagingService, count: Int = 1) =
        await { offMain { service.notificationsRepository.getAllAnnouncements() }.takeIf { it.size >= count } }.map { it.title to it.type }

    /** A new player with a nickname, signed in. */
    private fun player(nickname: String) = StandIns.signIn().also {
        // Each call signs in a new player, so the player made last is the current user;
        // blockingFirst waits until the nickname is stored.
        ApiServiceModule.provideUserApi(retrofit).updateUser(it.uid, UserDetails(nickname = nickname)).blockingFirst()
    }

    /** The signed-in player challenges [opponent] on sports and answers both questions, right or wrong. */
    private fun challengeAndPlay(opponent: String, right: Boolean): Challenge {
        // A CHOSEN challenge on sports in en_IN against the opponent's uid, with every other field
        // null; blockingFirst and !! fail the test when no challenge comes back.
        val challenge = quizzes.createChallenge(Challenge(null, ChallengeType.CHOSEN, "sports", "en_IN", null, opponent, null, null, null, null, null, null))
            .blockingFirst().data!!.challenge!!
        // The challenger answers as soon as the challenge is made, so the opponent is the only one
        // still to play.
        play(challenge, right)
        return challenge
    }

    private fun play(challenge: Challenge, right: Boolean) {
        // A right run answers c to cr1 and b to cr2; a wrong run answers a to both.
        for ((question, answer) in listOf("cr1" to "c", "cr2" to "b")) {
            // The quiz id is "quiz-" followed by the challenge id, and 3000 goes in the same place
            // in both posts.
            quizzes.submitQuiz("quiz-${challenge.id}", QuestionPost(challenge.id, question, null, null, 3000, listOf(if (right) answer else "a"))).blockingFirst()
        }
    }

    @Test
    fun aReceivedChallengeIsNotifiedWithItsTopicAndChallengerAndSaved() {
        val ravi = player("ravi")
        // asha is made last, so she is signed in and creates the challenge against ravi.
        player("asha")
        val challenge = quizzes.createChallenge(Challenge(null, ChallengeType.CHOSEN, "sports", "en_IN", null, ravi.uid, null, null, null, null, null, null))
            .blockingFirst().data!!.challenge!!
        // ravi is signed in again before the push, so the service reads the challenge as the
        // player who received it.
        StandIns.signIn(ravi.phoneNumber!!)

        val service = push("type" to "event", "event" to "CHALLENGE_RECEIVED", "challengeId" to challenge.id!!)
        val title = app.getString(R.string.ntf_title_challenge_recvd)
        // The text names the topic and the challenger, and the notification opens HomeActivity.
        assertEquals(app.getString(R.string.notification_challenge_recvd, "sports", "asha") to HomeActivity::class.java.name, shown(title))
        assertEquals(listOf(title to "CHALLENGE_RECEIVED"), saved(service))
    }

    @Test
    fun aCompletedChallengeIsNotifiedAsAWinALossOrADraw() {
        val ravi = player("ravi")
        val asha = player("asha")
        // asha answers both questions right in one challenge and both wrong in the other.
        val won = challengeAndPlay(ravi.uid, right = true)
        val drawn = challengeAndPlay(ravi.uid, right = false)
        StandIns.signIn(ravi.phoneNumber!!)
        // ravi answers both wrong in both, so the first ends 2 to 0 for asha and the second 0 to
        // 0.
        play(won, right = false)
        play(drawn, right = false)
        // asha is current, so she hears the first challenge as a win.
        StandIns.signIn(asha.phoneNumber!!)

        val service = push("type" to "event", "event" to "CHALLENGE_COMPLETED", "challengeId" to won.id!!)
        val title = app.getString(R.string.ntf_title_challenge_won)
        assertEquals(app.getString(R.string.notification_challenge_won, "ravi", "sports") to HomeActivity::class.java.name, shown(title))
        assertEquals(listOf(title to "CHALLENGE_COMPLETED"), saved(service))

        // The same challenge, heard as ravi, is a loss that names asha.
        StandIns.signIn(ravi.phoneNumber!!)
        push("type" to "event", "event" to "CHALLENGE_COMPLETED", "challengeId" to won.id!!)
        assertEquals(app.getString(R.string.notification_challenge_lost, "asha", "sports"), shown(app.getString(R.string.ntf_title_challenge_lost)).first)
        push("type" to "event", "event" to "CHALLENGE_COMPLETED", "challengeId" to drawn.id!!)
        assertEquals(app.getString(R.string.notification_challenge_drawn, "asha", "sports"), shown(app.getString(R.string.ntf_title_challenge_drawn)).first)
    }

    @Test
    fun aCompletedChallengeStillPendingIsCheckedAgainFiveMinutesLaterByItsTask() {
        val ravi = player("ravi")
        val asha = player("asha")
        // ravi hasn't played yet, so when the push arrives the challenge is still pending.
        val challenge = challengeAndPlay(ravi.uid, right = true)
        push("type" to "event", "event" to "CHALLENGE_COMPLETED", "challengeId" to challenge.id!!)
        // The service keeps a one-off task under the challenge id that starts 300 s (five minutes)
        // later, and it posts no notification.
        assertEquals(300L, (await { keptTasks()[challenge.id!!] } as OneoffTask).windowStart)
        assertTrue(notifications.isEmpty())

        StandIns.signIn(ravi.phoneNumber!!)
        play(challenge, right = false)
        StandIns.signIn(asha.phoneNumber!!)
        // Once ravi has played and asha is signed in again, running the kept task shows the win
        // that the push could not.
        runTask(challenge.id!!)
        val title = app.getString(R.string.ntf_title_challenge_won)
        assertEquals(app.getString(R.string.notification_challenge_won, "ravi", "sports") to HomeActivity::class.java.name, shown(title))
    }

    @Test
    fun aContactWhoJoinedIsNotifiedAndSaved() {
        // The push alone carries the nickname and number; nothing is created on the backend first.
        val service = push("type" to "event", "event" to "CONTACT_JOINED", "userNickname" to "ravi", "userPhoneNumber" to "+919811111111")
        val title = app.getString(R.string.ntf_title_contact_joined)
        assertEquals(app.getString(R.string.notification_contact_joined, "ravi") to HomeActivity::class.java.name, shown(title))
        assertEquals(listOf(title to "CONTACT_JOINED"), saved(service))
    }

    @Test
    fun prizeMoneyIsNotifiedAndOpensTheApp() {
        val service = push("type" to "event", "event" to "contest_money_distributed", "contestName" to "Weekend Cup", "nextContestName" to "Monday Cup")
        val title = app.getString(R.string.ntf_title_prize_money)
        // The event name here is lower case, and this notification opens SplashActivity rather
        // than HomeActivity.
        assertEquals(app.getString(R.string.notification_prize_recvd, "Weekend Cup", "Monday Cup") to SplashActivity::class.java.name, shown(title))
        assertEquals(listOf(title to "contest_money_distributed"), saved(service))
    }

    @Test
    fun aGeneralMessageComesInTheUsersLanguageOrElseInEnglish() {
        LocaleHelper.setLanguage(app, "hi")
        // With the language set to hi, the hi_IN title and body are chosen over en_IN.
        val service = push("type" to "general_message", "title_hi_IN" to "नमस्ते", "body_hi_IN" to "आज खेलें", "title_en_IN" to "Hello", "body_en_IN" to "Play today")
        assertEquals("आज खेलें" to SplashActivity::class.java.name, shown("नमस्ते"))
        // This push has only en_IN keys, so English is shown although the language is still hi.
        push("type" to "general_message", "title_en_IN" to "Contest", "body_en_IN" to "A new contest starts")
        assertEquals("A new contest starts", shown("Contest").first)
        // Both messages are saved as PROMOTIONAL, in the order they came.
        assertEquals(listOf("नमस्ते" to "PROMOTIONAL", "Contest" to "PROMOTIONAL"), saved(service, 2))
    }

    @Test
    fun anUnknownEventIsOnlySaved() {
        val service = push("type" to "event", "event" to "QUIZ_TIP", "title" to "Tip", "body" to "Play a quiz a day")
        // The title and the event name are saved as the row's title and type.
        assertEquals(listOf("Tip" to "QUIZ_TIP"), saved(service))
        // After 200 ms nothing has been posted, so the event was only saved.
        runFor(200)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aNamedEventAlsoShowsThePushBehindTheAppAndReloadsTheBadgeInFront() {
        player("asha")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The badge is the notification text view inside the fifth bottom-navigation item
        // (position 4).
        val badge = home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).getViewAtPosition(4)
            .findViewById<TextView>(ViewIds.bottom_navigation_notification)
        fun badge() = badge.text.toString()
        // Lets the screen finish loading before the badge is read.
        runFor(100)

        val service = push("type" to "event", "event" to "CONTACT_JOINED", "userNickname" to "ravi", "userPhoneNumber" to "+919811111111", "title" to "Ravi is here", "body" to "Say hello")
        // With the app at service importance, the push's own title and body show and open
        // SplashActivity.
        assertEquals("Say hello" to SplashActivity::class.java.name, shown("Ravi is here"))
        saved(service)
        // The badge stays empty while the app is behind.
        assertEquals("", badge())

        runs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        push("type" to "event", "event" to "CONTACT_JOINED", "userNickname" to "meera", "userPhoneNumber" to "+919822222222", "title" to "Meera is here", "body" to "Say hi")
        // In front, the badge fills, the app's contact-joined text is posted, and the push's own
        // title is not.
        await { badge().ifEmpty { null } }
        await { notifications.find { it.text(Notification.EXTRA_TEXT) == app.getString(R.string.notification_contact_joined, "meera") } }
        assertNull(notifications.find { it.text(Notification.EXTRA_TITLE) == "Meera is here" })
    }

    @Test
    fun aNewTokenIsRegisteredForTheSignedInUserOnly() {
        // The server's token map is live, so reading it later shows tokens added after this line.
        val tokens = BackendServer::class.java.getDeclaredField("fcmTokens").apply { isAccessible = true }.get(BackendServer) as Map<*, *>
        val uid = StandIns.signIn().uid
        push("token" to "fcm-token-1")
        // The token is registered under the signed-in user's uid.
        assertEquals("fcm-token-1", await { tokens[uid] })

        FirebaseAuth.getInstance().signOut()
        push("token" to "fcm-token-2")
        runFor(200)
        // After sign-out, the new token is stored under no uid.
        assertTrue("fcm-token-2" !in tokens.values)
    }
}
