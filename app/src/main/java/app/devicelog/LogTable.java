package app.devicelog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The device log table, as app.events.EventTable is for events: rows hold an autoincrement _id, the
 * log entry JSON, its upload attempts and the insertion time as text.
 */
public class LogTable {

    private static final String TAG = "e";

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS acme_logs ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " log_entry TEXT,"
                + " attempts INTEGER DEFAULT 0,"
                + "_log_time TEXT);");
    }

    /**
     * Upgrading drops every stored log instead of migrating rows.
     */
    static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS acme_logs");
        createTable(db);
    }

    /**
     * @param timeToLive in seconds; rows inserted before now less this are deleted
     */
    static void deleteOlder(SQLiteDatabase db, int timeToLive) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, -timeToLive);
        db.delete("acme_logs", "_log_time<?", new String[] {DateFormatter.format(calendar.getTime())});
    }

    static long count(SQLiteDatabase db) {
        return DatabaseUtils.queryNumEntries(db, "acme_logs");
    }

    static void insert(SQLiteDatabase db, String entry) {
        insert(db, entry, 0);
    }

    private static void insert(SQLiteDatabase db, String entry, int attempts) {
        ContentValues cv = new ContentValues();
        cv.put("log_entry", entry);
        cv.put("attempts", attempts);
        cv.put("_log_time", DateFormatter.format(new Date()));
        db.insert("acme_logs", null, cv);
    }

    static void saveLogs(SQLiteDatabase db, List<LogItem> logItems) {
        for (LogItem item : logItems) {
            insert(db, item.getContent(), item.getAttempts());
        }
    }

    /**
     * Removes one row for each item, the oldest whose entry is the item's.
     */
    static void deleteLogs(SQLiteDatabase db, List<LogItem> logItems) {
        for (LogItem item : logItems) {
            db.delete("acme_logs", "_id IN (SELECT _id FROM acme_logs WHERE log_entry=? ORDER BY _id LIMIT 1)",
                    new String[] {item.getContent()});
        }
    }

    /**
     * @return the oldest count entries, oldest first
     */
    static List<LogItem> loadLogs(SQLiteDatabase db, int count) {
        List<LogItem> logs = new ArrayList<>();
        Cursor cursor = db.query("acme_logs", new String[] {"log_entry", "attempts"}, null, null, null, null, "_id",
                String.valueOf(count));
        try {
            while (cursor.moveToNext()) {
                LogItem item = new LogItem(cursor.getString(0));
                item.setAttempts(cursor.getInt(1));
                logs.add(item);
            }
        } finally {
            cursor.close();
        }
        Log.d(TAG, "LogTable loaded " + logs.size() + " logs.");
        return logs;
    }
}
