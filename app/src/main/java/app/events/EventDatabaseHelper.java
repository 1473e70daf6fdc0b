/*
 * Holds the one SQLite connection for stored events and implements EventStore by opening the
 * writable database on demand and handing it to EventTable's static helpers. getInstance creates
 * the helper once, and the constructor opens the database right away, so SQLiteOpenHelper runs
 * onCreate or onUpgrade during that first call. Every store method calls openDatabase before it
 * touches the shared database field.
 */
package app.events;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

/**
 * This class extends the SQLiteOpenHelper class to easily help
 * create the database for the app.  This db requires a version
 * number to handle any db upgrades.
 */
public class EventDatabaseHelper extends SQLiteOpenHelper implements EventStore {

    private static final String TAG = "a";

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * helper.
     */
    private static volatile EventDatabaseHelper instance;
    private SQLiteDatabase database;

    private EventDatabaseHelper(Context context) {
        // Schema version 1; raising it makes SQLiteOpenHelper call onUpgrade, which drops and
        // recreates the table and discards every stored event.
        super(context, "com.acme.serverlogs.app_events.db", null, 1);
        openDatabase();
    }

    /**
     * @return the single instance of EventDatabaseHelper
     */
    static EventDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabaseHelper.class) {
                if (instance == null) {
                    // Only the context from the first call is used; contexts passed on later calls
                    // are ignored.
                    instance = new EventDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    private void openDatabase() {
        if (database == null) {
            database = getWritableDatabase();
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        EventTable.createTable(db);
        Log.d(TAG, "eventDatabaseHelper onCreate called.");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        EventTable.upgradeTable(db, oldVersion, newVersion);
        Log.d(TAG, "eventDatabaseHelper onUpgrade called.");
    }

    @Override
    public void deleteOlderThan(int maxAge) {
        openDatabase();
        EventTable.deleteEventsOlderThan(database, maxAge);
    }

    @Override
    public long getCount() {
        openDatabase();
        return EventTable.getEventCount(database);
    }

    @Override
    public void addEvent(String eventData) {
        openDatabase();
        EventTable.insertEvent(database, eventData);
    }

    @Override
    public void deleteEvents(List<EventRecord> eventList) {
        openDatabase();
        EventTable.deleteEvents(database, eventList);
    }

    @Override
    public List<EventRecord> getEvents(int batch) {
        openDatabase();
        // Stays null when anything escapes EventTable.getEvents, OutOfMemoryError included, and
        // EventTable itself also returns null when it finds no rows.
        List<EventRecord> events = null;
        try {
            events = EventTable.getEvents(database, batch);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        return events;
    }

}
