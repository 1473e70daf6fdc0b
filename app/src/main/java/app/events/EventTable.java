/*
 * Static SQL helpers for the single acme_events table, which keeps each event's JSON text with an
 * autoincrement id and its insert time as text. Every method takes the open database, returns
 * quietly when it is null, and logs exceptions instead of throwing them. Reads are paged in blocks
 * of PAGE_LIMIT rows, while deletes go either by a list of ids or by age.
 */
package app.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventTable {

    private static final String TAG = "e";
    private static final int PAGE_LIMIT = 1000;


    /**
     * @param db         {@link SQLiteDatabase}
     * @param oldVersion Existing database version
     * @param newVersion Newly created database version
     */
    static void upgradeTable(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (db == null) {
            return;
        }

        try {
            //  drop table and re-create
            db.execSQL("DROP TABLE IF EXISTS acme_events");
            createTable(db);
            Log.i(TAG, "EventTable onUpgrade called. Executing drop_table query to clear old logs.");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "EventTable: Exception occurred while onUpgrade: " + e);
        }
    }

    /**
     * @param db {@link SQLiteDatabase}
     * @return calculates the number of batch required to process the pending events
     */
    static int getEventBatchCount(final SQLiteDatabase db) {
        if (db == null) {
            return 0;
        }

        int batchCount = 0;
        try {
            long totalEvents = getEventCount(db);
            // Rounds up so a partial page counts: 0 rows gives 0 batches, 1000 gives 1, 1001 gives
            // 2.
            double count = 1.0f * totalEvents / PAGE_LIMIT;
            batchCount = (int) Math.ceil(count);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "EventTable: Exception occurred while getEventBatchCount: " + e);
        }

        return batchCount;
    }

    /**
     * Create table
     */
    static void createTable(final SQLiteDatabase db) {
        if (db == null) {
            return;
        }

        try {
            // _event_time is TEXT, so the age-based delete compares stored strings rather than
            // numbers.
            db.execSQL("CREATE TABLE IF NOT EXISTS acme_events ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " app_events TEXT,"
                    + "_event_time TEXT);");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "EventTable: Exception occurred while onCreate: " + e);
        }
    }

    static List<EventRecord> getEvents(SQLiteDatabase db, int batch) {
        if (db == null) {
            return null;
        }

        int batchCount = getEventBatchCount(db); // Total pending batches count using page limit i.e. 1000

        String limit;
        // A batch number is honoured only when more than one batch exists and it is at least 1;
        // otherwise the first page is read. With 2500 rows there are 3 batches, so batch 2 gives
        // index 1 and limit "1000, 1000" (skip 1000, take 1000); with 800 rows any batch reads
        // from offset 0.
        int batchIndex = (batchCount > 1 && (batch - 1) >= 0) ? (batch - 1) : 0;
        limit = String.valueOf(batchIndex * PAGE_LIMIT) + ", " + PAGE_LIMIT;

        Cursor cursor = db.query("acme_events", new String[] {"_id", "app_events"}, null, null, null, null, null, limit);
        if (cursor != null && !cursor.isClosed()) {
            List<EventRecord> events = null;

            try {
                // An empty result leaves events null, so callers get null rather than an empty
                // list.
                if (cursor.moveToFirst()) {
                    events = new ArrayList<>();

                    do {
                        if (cursor.isClosed()) {
                            break;
                        }
                        String eventData = cursor.getString(1);
                        // Rows with empty event text are skipped and never returned, so they are
                        // never deleted through the returned list either.
                        if (!TextUtils.isEmpty(eventData)) {
                            EventRecord event = new EventRecord(eventData);
                            Integer eventId = Integer.valueOf(cursor.getString(0));
                            event.setEventId(eventId != null ? eventId : 0);
                            events.add(event);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "EventTable: Exception occurred while getEvents: " + e);
            } finally {
                // The cursor is closed even if reading fails, and rows read before the failure are
                // still returned.
                cursor.close();
            }
            return events;
        }
        return null;
    }

    static long getEventCount(final SQLiteDatabase db) {
        if (db == null) {
            return 0;
        }

        long count = 0;
        try {
            count = DatabaseUtils.queryNumEntries(db, "acme_events");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "EventTable: Exception occurred while getCount: " + e);
        }
        return count;
    }

    static void insertEvent(final SQLiteDatabase db, String eventData) {
        if (db == null || TextUtils.isEmpty(eventData)) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("app_events", eventData);
        // The timestamp is taken when the row is inserted, not when the event was tracked.
        cv.put("_event_time", DateFormatter.format(new Date()));
        try {
            db.insert("acme_events", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "EventTable: Exception occurred while addEvent: " + e);
        }
    }

    static void deleteEvents(SQLiteDatabase db, List<EventRecord> events) {
        if (db == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (EventRecord event : events) {
            // Null records and ids of 0 or less are skipped, so records that were never read from
            // the table are ignored.
            if (event != null && event.getEventId() > 0) {
                sb.append(event.getEventId()).append(",");
            }
        }

        // With nothing to delete, no SQL is run.
        if (sb.length() == 0) {
            return;
        }

        String ids = sb.toString();

        try {
            // For ids 3 and 7 the builder holds "3,7,", which is trimmed to "3,7" so the clause
            // reads "_id IN (3,7)".
            ids = ids.substring(0, ids.length() - 1); // Removing last comma i.e. ,
            db.delete("acme_events", "_id IN (" + ids + ")", null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "EventTable: Exception occurred while deleteEvent: " + e);
        }
    }

    public static void deleteEventsOlderThan(SQLiteDatabase db, int maxAge) {
        if (db == null) {
            return;
        }

        try {
            final Calendar calendar = Calendar.getInstance();
            // maxAge is in seconds: 604800 puts the cutoff seven days before now, and rows whose
            // stored time text sorts before the cutoff text are removed.
            calendar.add(Calendar.SECOND, -maxAge);
            db.delete("acme_events", "_event_time<?", new String[] {DateFormatter.format(calendar.getTime())});
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "EventTable: Exception occurred while clearOldEvents: " + e);
        }
    }
}
