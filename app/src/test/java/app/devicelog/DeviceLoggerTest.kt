/*
 * Checks DeviceLogger, a singleton that init binds to the context and a LogEventBuilder for
 * user-1, with entries kept in a store read through its repository. Entries written by log and
 * logError may land later, so awaitLogs polls the repository count every 10 ms for up to five
 * seconds before asserting it. setUp empties the store by fetching with delete set and
 * Int.MAX_VALUE as the limit, so each test starts from nothing.
 */
package app.devicelog

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceLoggerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DeviceLogger.init(context, LogEventBuilder(context, "user-1"))
        DeviceLogger.fetchLogs(true, Int.MAX_VALUE)
    }

    private fun awaitLogs(count: Long) {
        val end = System.currentTimeMillis() + 5000
        while (DeviceLogger.repository.count() < count && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(count, DeviceLogger.repository.count())
    }

    @Test
    fun logsAreStoredThenFetchedAndRemoved() {
        DeviceLogger.log("ui,home", "opened")
        DeviceLogger.logError("net", "failed", IllegalStateException("boom"))
        awaitLogs(2)
        assertTrue(DeviceLogger.hasPendingLogs())

        // Passing false returns entries oldest first without removing them; the later call with
        // true returns them again and deletes them.
        val kept = DeviceLogger.fetchLogs(false, 10)
        assertEquals(2, kept.size)
        val first = JSONObject(kept[0].content)
        assertEquals("opened", first.getString("message"))
        val tags = first.getJSONArray("tags")
        // Index 0 of tags is skipped; after it come user-1, then the parts of the comma-separated
        // tag.
        assertEquals(listOf("user-1", "ui", "home"), (1 until tags.length()).map { tags.getString(it) })
        val second = JSONObject(kept[1].content)
        assertEquals("failed", second.getString("message"))
        // The throwable's message is expected inside data.extra of the error entry.
        assertTrue(second.getJSONObject("data").getString("extra").contains("boom"))

        assertEquals(2, DeviceLogger.fetchLogs(true, 10).size)
        assertFalse(DeviceLogger.hasPendingLogs())
    }

    @Test
    fun getLogsHandsBackTheOldestAloneAndRemovesIt() {
        DeviceLogger.log("a", "first")
        DeviceLogger.log("a", "second")
        awaitLogs(2)

        // getLogs returns only the oldest entry and removes it, so a second call gets the next
        // one.
        val logs = DeviceLogger.getLogs()
        assertEquals(listOf("first"), logs.map { JSONObject(it.content).getString("message") })
        assertEquals("second", JSONObject(DeviceLogger.getLogs()[0].content).getString("message"))
        assertFalse(DeviceLogger.hasPendingLogs())
    }

    @Test
    fun savedLogsComeBackWithTheirAttempts() {
        // saveLogs stores items back with their attempt count, and fetching returns the content
        // unchanged.
        DeviceLogger.saveLogs(listOf(LogItem("{\"message\":\"again\"}").apply { attempts = 2 }))

        val log = DeviceLogger.fetchLogs(true, 10).single()
        assertEquals("{\"message\":\"again\"}", log.content)
        assertEquals(2, log.attempts)
    }

    @Test
    fun entriesOlderThanTheTimeToLiveAreDeleted() {
        val db = LogDatabaseHelper.getInstance(context).writableDatabase
        // Inserts an old-dated row straight into the table, bypassing the logger, so only its time
        // column decides whether it is deleted.
        db.execSQL("INSERT INTO acme_logs (log_entry, _log_time) VALUES ('old', '2000-01-01 00:00:00.000')")
        DeviceLogger.log("a", "new")
        awaitLogs(2)

        // The row just logged survives the cutoff, while the old-dated row is dropped.
        DeviceLogger.repository.deleteOlder(604800)
        assertEquals(listOf("new"), DeviceLogger.fetchLogs(false, 10).map { JSONObject(it.content).getString("message") })
    }

    @Test
    fun anEmptyStoreHasNothingPending() {
        assertFalse(DeviceLogger.hasPendingLogs())
        assertTrue(DeviceLogger.fetchLogs(true, 5).isEmpty())
    }
}
