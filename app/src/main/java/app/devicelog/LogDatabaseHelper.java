/*
 * SQLite-backed log storage: one shared helper per process lazily opens a writable database and
 * hands each storage call to the static methods of LogTable. The constructor opens the database,
 * so SQLiteOpenHelper runs onCreate or onUpgrade during the first getInstance call. Each storage
 * method calls ensureDatabase before delegating. loadLogs logs any load failure and returns null.
 */
package app.devicelog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

/**
 * Local database helper
 */
public class LogDatabaseHelper extends SQLiteOpenHelper implements LogStorage {

    private static final String TAG = "e";
    private static LogDatabaseHelper instance;
    private SQLiteDatabase database;

    /**
     * Opening the writable database here runs onCreate or onUpgrade on the first getInstance call.
     */
    private LogDatabaseHelper(Context context) {
        // With version 1 here, raising this number makes SQLiteOpenHelper call onUpgrade with the
        // old and new versions the next time the database opens.
        super(context, "com.acme.serverlogs.device_logs.db", null, 1);
        ensureDatabase();
    }

    /**
     * One shared helper per process. Only the first caller's context is used.
     */
    static LogDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LogDatabaseHelper.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a helper.
                if (instance == null) {
                    instance = new LogDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reopens the database if it was never opened, before each operation.
     */
    private void ensureDatabase() {
        if (database == null) {
            database = getWritableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        LogTable.createTable(db);

        Log.d(TAG, "SSLogDatabaseHelper onCreate called.");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        LogTable.upgrade(db, oldVersion, newVersion);

        Log.d(TAG, "SSLogDatabaseHelper onUpgrade called.");
    }

    @Override
    public void deleteOlder(int timeToLive) {
        ensureDatabase();
        LogTable.deleteOlder(database, timeToLive);
    }

    @Override
    public long count() {
        ensureDatabase();
        return LogTable.count(database);
    }

    @Override
    public void saveMessage(String entry) {
        ensureDatabase();
        LogTable.insert(database, entry);
    }

    @Override
    public void saveLogs(List<LogItem> logItems) {
        ensureDatabase();
        LogTable.saveLogs(database, logItems);
    }

    @Override
    public void deleteLogs(List<LogItem> logItems) {
        ensureDatabase();
        LogTable.deleteLogs(database, logItems);
    }

    @Override
    public List<LogItem> loadLogs(int count) {
        ensureDatabase();
        List<LogItem> logs = null;
        try {
            logs = LogTable.loadLogs(database, count);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        return logs;
    }
}
