/*
 * Checks EventTracker, a singleton set up with an EventFormatter that turns a tracked state into a
 * JSON payload kept in an event table. setUp drains the store one batch at a time with delete set.
 * Tracked events may land later, so awaitEvents polls the count every 10 ms for up to five seconds
 * before asserting it.
 */
package app.events

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        EventTracker.init(context, EventFormatter(context))
        while (EventTracker.hasEvents()) EventTracker.getEvents(true, 1)
    }

    private fun awaitEvents(count: Long) {
        val end = System.currentTimeMillis() + 5000
        while (EventTracker.repository.count < count && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(count, EventTracker.repository.count)
    }

    @Test
    fun trackedEventsAreStoredHandedBackAndRemoved() {
        EventTracker.track("HOME")
        awaitEvents(1)
        assertTrue(EventTracker.hasEvents())

        val events = EventTracker.getEvents(false, 1)
        val payload = JSONObject(events.single().eventData)
        // The payload carries the tracked state and an app version code, expected as the string
        // 58.
        assertEquals("HOME", payload.getString("state"))
        assertEquals("58", payload.getString("appVersionCode"))

        // removeEvents deletes exactly the batch that was handed back.
        EventTracker.removeEvents(events)
        assertFalse(EventTracker.hasEvents())
    }

    @Test
    fun getEventsWithDeleteRemovesWhatItReturns() {
        EventTracker.track("A")
        EventTracker.track("B")
        awaitEvents(2)

        // getEvents with no arguments returns events oldest first and deletes them.
        assertEquals(listOf("A", "B"), EventTracker.getEvents().map { JSONObject(it.eventData).getString("state") })
        assertFalse(EventTracker.hasEvents())
    }

    @Test
    fun batchesHoldAThousandEventsEach() {
        val db = EventDatabaseHelper.getInstance(context).writableDatabase
        db.beginTransaction()
        // Writes 1001 rows in one transaction straight through EventTable, without the tracker.
        repeat(1001) { EventTable.insertEvent(db, "{\"state\":\"$it\"}") }
        db.setTransactionSuccessful()
        db.endTransaction()

        // Batches hold 1000 rows. Batch 1 is full, batch 2 holds the single remaining row, and
        // batch 0 also returns 1000 rows.
        assertEquals(1000, EventTracker.getEvents(false, 1).size)
        assertEquals(1, EventTracker.getEvents(false, 2).size)
        assertEquals(1000, EventTracker.getEvents(false, 0).size)
    }

    @Test
    fun eventsOlderThanTheMaxAgeAreDeleted() {
        val db = EventDatabaseHelper.getInstance(context).writableDatabase
        // An old-dated row inserted directly, so only its time column decides whether it is
        // deleted.
        db.execSQL("INSERT INTO acme_events (app_events, _event_time) VALUES ('old', '2000-01-01 00:00:00.000')")
        EventTracker.track("NEW")
        awaitEvents(2)

        EventTracker.repository.deleteOlderThan(604800)
        assertEquals(listOf("NEW"), EventTracker.getEvents(false, 1).map { JSONObject(it.eventData).getString("state") })
    }

    @Test
    fun anEmptyStoreHandsBackNull() {
        assertFalse(EventTracker.hasEvents())
        // With nothing stored, getEvents returns null rather than an empty list.
        assertNull(EventTracker.getEvents(true, 1))
    }
}
