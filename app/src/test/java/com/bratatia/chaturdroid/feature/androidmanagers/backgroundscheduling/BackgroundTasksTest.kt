/*
 * Checks how the app schedules Play services GCM tasks and what ChaturTaskService does when each
 * one runs. keptTasks reads GcmNetworkManager's private tasks map by reflection so tests can see
 * periods and windows, and runTask runs a kept tag and builds the service from the start intent
 * that the run recorded. Most tests first write a preference (start time, last open, quiz
 * finished, low-coin time), then run a task, wait with await until a notification with the
 * expected text shows, and call runAgain to prove a second run adds nothing. Each test begins from
 * Device.prepare and reads the shade through the shared notification manager.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import app.data.offMain
import app.devicelog.DeviceLogger
import app.events.EventTracker
import app.feature.storage.prefs.PreferenceHelper
import app.network.api.StandIns
import backend.BackendServer
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.ui.SplashActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.google.android.gms.gcm.GcmNetworkManager
import com.google.android.gms.gcm.OneoffTask
import com.google.android.gms.gcm.PeriodicTask
import com.google.android.gms.gcm.Task
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tasks that the GCM stand-in keeps, by tag. */
@Suppress("UNCHECKED_CAST")
internal fun keptTasks() = GcmNetworkManager::class.java.getDeclaredField("tasks").apply { isAccessible = true }
    .get(GcmNetworkManager.getInstance(RuntimeEnvironment.getApplication())) as Map<String, Task>

/** Play services runs the task kept under [tag]: the system creates the task service and starts it with the task. */
internal fun runTask(tag: String): ChaturTaskService {
    val app = RuntimeEnvironment.getApplication()
    // Fails the test when no task is kept under the tag, so each test must schedule its task
    // before running it.
    assertTrue(GcmNetworkManager.getInstance(app).runTask(tag))
    // nextStartedService takes the next recorded service start; startCommand(0, 1) hands the
    // service that intent with flags 0 and start id 1, and the service is returned so tests can
    // query its repositories.
    return Robolectric.buildService(ChaturTaskService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
}

/** ChaturTaskService's tasks, each run as Play services runs it: the service is started with the task's tag. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTasksTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)
    /**
     * Holds the text of every notification now in the shade; a notification with no text shows up
     * as "null" because toString runs on a null CharSequence.
     */
    private val shownTexts get() = shadowOf(notificationManager).allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
    /**
     * Read once when the instance is made, and JUnit makes a new instance for each test, so each
     * test measures times from its own now.
     */
    private val now = System.currentTimeMillis()
    /**
     * 24 × 3600 × 1000 = 86,400,000 milliseconds.
     */
    private val day = 24 * 3600 * 1000L

    @Before
    fun setUp() = Device.prepare(app)

    /** Waits until a notification shows [text] (a string id); gives its title and the screen that it opens. */
    private fun shown(text: Int): Pair<String, String> {
        // Matches the text exactly against the resource string and keeps polling through await, up
        // to ten seconds, while the service posts from its own threads.
        val notification = await { shadowOf(notificationManager).allNotifications.find { it.extras.getCharSequence(Notification.EXTRA_TEXT) == app.getString(text) } }
        // The opened screen is the class name in the last intent that the content PendingIntent
        // saved.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to shadowOf(notification.contentIntent).savedIntents.last().component!!.className
    }

    /** Runs [tag] again after the shade is cleared, and gives what it shows. */
    private fun runAgain(tag: String): List<String> {
        // Clearing the shade first means shownTexts below lists only what this run posts.
        notificationManager.cancelAll()
        runTask(tag)
        // A post that comes later than half a second is not seen, so an empty result means nothing
        // was shown within that time.
        runFor(500)
        return shownTexts
    }

    /** The next 11:03:01 from now, the hour of the day-1 and day-2 checks. */
    private fun nextCheck(daysBefore: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 11); set(Calendar.MINUTE, 3); set(Calendar.SECOND, 1)
        // Example: at 15:00 on some day, today's 11:03:01 has passed, so it moves to 11:03:01
        // tomorrow; daysBefore = 2 then gives 11:03:01 yesterday. Milliseconds keep their current
        // value.
        if (timeInMillis <= now) add(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.DAY_OF_MONTH, -daysBefore)
    }.timeInMillis

    @Test
    fun theSplashAndHomeScheduleEachTaskAsItsNameSays() {
        // A signed-in user and the contacts permission are set before the two screens are built,
        // because those screens schedule the tasks.
        StandIns.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Robolectric.buildActivity(HomeActivity::class.java).setup()

        // Periods are in seconds: 180 s is three minutes, 5 × 3600 = 18,000 s and 12 × 3600 =
        // 43,200 s.
        val periods = keptTasks().filterValues { it is PeriodicTask }.mapValues { (it.value as PeriodicTask).period }
        assertEquals(mapOf(ChaturTaskService.postLogTag to 180L, ChaturTaskService.day1TaskTag to 5 * 3600L, ChaturTaskService.repeatTaskTag to 12 * 3600L), periods)
        val windows = keptTasks().filterValues { it is OneoffTask }.mapValues { (it.value as OneoffTask).windowStart }
        // Exactly three one-off tags, so a missing or extra one-off task fails here.
        assertEquals(setOf(ChaturTaskService.oneoffTag, ChaturTaskService.day0TaskTag, ChaturTaskService.oneoffElevenAmTag), windows.keys)
        assertEquals(listOf(0L, 10L), listOf(windows[ChaturTaskService.oneoffTag], windows[ChaturTaskService.day0TaskTag]))
        val elevenAm = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 11); set(Calendar.MINUTE, 0); if (timeInMillis < now) add(Calendar.DAY_OF_MONTH, 1) }
        // windowStart is in seconds from scheduling, so now + windowStart × 1000 must fall within
        // a minute of the next 11:00. Example: at 12:30 that is 11:00 tomorrow, 81,000 s away.
        assertTrue(Math.abs(now + windows[ChaturTaskService.oneoffElevenAmTag]!! * 1000 - elevenAm.timeInMillis) < 60_000)
    }

    @Test
    fun theLogTaskPostsTenEventsAndTheOldestLogAndRemovesWhatWasSent() {
        StandIns.signIn()
        // Takes events out one at a time until none are left, and the line below fetches every
        // pending log with the same flag, so the counts below start from zero.
        while (EventTracker.hasEvents()) EventTracker.getEvents(true, 1)
        DeviceLogger.fetchLogs(true, Int.MAX_VALUE)
        repeat(12) { EventTracker.track("STATE_$it") }
        repeat(3) { DeviceLogger.log("task", "log $it") }
        // Waits for all 12 events and 3 logs to be stored before the task runs, because the counts
        // below depend on it.
        await { (EventTracker.getEvents(false)?.size == 12 && DeviceLogger.fetchLogs(false, 10).size == 3).takeIf { it } }
        @Suppress("UNCHECKED_CAST")
        val received = BackendServer::class.java.getDeclaredField("logs").apply { isAccessible = true }.get(BackendServer) as List<Map<String, Any?>>
        // Entries already in the server's list are skipped through before, so posted() sees only
        // this test's posts.
        val before = received.size
        // An event entry carries state and a log entry carries message, so one list holds both
        // kinds.
        fun posted() = received.drop(before).map { it["state"] ?: it["message"] }
        fun pendingEvents() = EventTracker.getEvents(false).orEmpty().map { JSONObject(it.eventData).getString("state") }

        ChaturTaskService.schedulePostLogTask(app)
        runTask(ChaturTaskService.postLogTag)
        // The first run posts ten events, STATE_0 to STATE_9, and one log, "log 0": 11 entries in
        // all.
        assertEquals(((0..9).map { "STATE_$it" } + "log 0").toSet(), await { posted().takeIf { it.size == 11 } }.toSet())
        assertEquals(listOf("STATE_10", "STATE_11"), await { pendingEvents().takeIf { it.size == 2 } })
        assertEquals(listOf("log 1", "log 2"), DeviceLogger.fetchLogs(false, 10).map { JSONObject(it.content).getString("message") })

        runTask(ChaturTaskService.postLogTag)
        // The second run posts the two remaining events and the next oldest log; drop(11) skips
        // the first run's entries.
        assertEquals(setOf("STATE_10", "STATE_11", "log 1"), await { posted().drop(11).takeIf { it.size == 3 } }.toSet())
        assertEquals(emptyList<String>(), await { pendingEvents().takeIf { it.isEmpty() } })
    }

    @Test
    fun theDayZeroNotificationShowsOnceAfterTheFirstStart() {
        // runTask below asserts that the day-zero tag is kept, and this call is the only
        // scheduling the test does first.
        ChaturTaskService.scheduleDay1Check(app)
        val service = runTask(ChaturTaskService.day0TaskTag)
        assertEquals(app.getString(R.string.app_title) to HomeActivity::class.java.name, shown(R.string.day_0_notification))
        // offMain runs the repository query away from the main thread; ifEmpty(null) keeps await
        // polling until a row is saved.
        assertEquals(listOf("IN_APP"), await { offMain { service.notificationsRepository.getAllAnnouncements() }.ifEmpty { null } }.map { it.type })

        ChaturTaskService.scheduleOneoffTask(app, ChaturTaskService.day0TaskTag, 10)
        // Although the task is scheduled again, the second run shows nothing.
        assertEquals(emptyList<String>(), runAgain(ChaturTaskService.day0TaskTag))
    }

    @Test
    fun dayOneAndDayTwoNotificationsComeAfterElevenOnTheMorningsAfterTheStartEachOnce() {
        // The start is set two days before the next 11:03:01, and with that start the day-1 task
        // shows the day-1 text.
        PreferenceHelper.putLong(app, PreferenceHelper.KEY_START_TIME, nextCheck(daysBefore = 2))
        ChaturTaskService.scheduleDay0Task(app)
        runTask(ChaturTaskService.day1TaskTag)
        shown(R.string.day_1_notification)
        runFor(300)
        // After a further 300 ms the shade still holds only the day-1 text, so that run posted
        // just one notification.
        assertEquals(listOf(app.getString(R.string.day_1_notification)), shownTexts)

        // A quiz has been played since (QuizFinishObserver marks it), and the 11 AM task comes a day later.
        PreferenceHelper.setBoolean(app, PreferenceHelper.KEY_QUIZ_FINISHED, true)
        // The start moves one more day back, to three days before the check; together with the
        // finished quiz this gives the day_2_q_taken text.
        PreferenceHelper.putLong(app, PreferenceHelper.KEY_START_TIME, nextCheck(daysBefore = 3))
        ChaturTaskService.scheduleOneoff11AM(app)
        runTask(ChaturTaskService.oneoffElevenAmTag)
        shown(R.string.day_2_q_taken)

        // With the shade cleared, running the day-1 task again shows nothing.
        assertEquals(emptyList<String>(), runAgain(ChaturTaskService.day1TaskTag))
    }

    @Test
    fun theInactivityNotificationShowsOnceFiveDaysAfterTheLastOpen() {
        PreferenceHelper.putLong(app, PreferenceHelper.lastOpenTimeKey, now - 4 * day)
        ChaturTaskService.scheduleDay0Task(app)
        // A last open four days back shows nothing.
        assertEquals(emptyList<String>(), runAgain(ChaturTaskService.day1TaskTag))

        PreferenceHelper.putLong(app, PreferenceHelper.lastOpenTimeKey, now - 6 * day)
        // A last open six days back makes the same task show the inactivity text, and the run
        // after it shows nothing more.
        runTask(ChaturTaskService.day1TaskTag)
        shown(R.string.app_not_open_6_days)
        assertEquals(emptyList<String>(), runAgain(ChaturTaskService.day1TaskTag))
    }

    @Test
    fun lowCoinsAreNotifiedAfterTheUserIsFetchedAtMostOnceIn47Hours() {
        val uid = StandIns.signIn().uid
        ChaturTaskService.scheduleRepeatTask(app)
        // Before any coins are spent, the repeat task shows nothing.
        assertEquals(emptyList<String>(), runAgain(ChaturTaskService.repeatTaskTag))

        // 80 of the 100 sign-up coins spent on contests; the day-2 notification is in the shade.
        BackendServer::class.java.getDeclaredMethod("addEntry", String::class.java, String::class.java, Double::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(BackendServer, uid, "coin", -80.0, "CONTEST_ENTRY", "Contest entry", "SUCCESS")
        // A start three days back, with no quiz finished, makes the day-1 task show
        // day_2_q_not_taken.
        PreferenceHelper.putLong(app, PreferenceHelper.KEY_START_TIME, now - 3 * day)
        ChaturTaskService.scheduleDay0Task(app)
        runTask(ChaturTaskService.day1TaskTag)
        shown(R.string.day_2_q_not_taken)
        runTask(ChaturTaskService.repeatTaskTag)
        assertEquals(app.getString(R.string.low_coin_title) to HomeActivity::class.java.name, shown(R.string.low_coin_message))
        // The low-coin post leaves the day-2 notification in the shade.
        assertTrue(app.getString(R.string.day_2_q_not_taken) in shownTexts)

        assertEquals(emptyList<String>(), runAgain(ChaturTaskService.repeatTaskTag))
        // Moving the last low-coin time 48 hours back, past the 47 hours named by the test, lets
        // the next run show it again.
        PreferenceHelper.putLong(app, PreferenceHelper.KEY_LOW_COIN_TIME, now - 48 * 3600 * 1000L)
        runTask(ChaturTaskService.repeatTaskTag)
        shown(R.string.low_coin_message)
    }
}
