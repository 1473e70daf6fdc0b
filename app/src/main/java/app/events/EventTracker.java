package app.events;

import android.content.Context;
import android.util.Log;

import app.util.FormatterStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventTracker
{

    /**
     * A single thread runs inserts one at a time in submission order. It is created on the first
     * track call.
     */
    private static ExecutorService executor;

    static EventRepository repository;

    private static Context appContext;
    private static EventFormatter formatter;

    static boolean isReady() {
        return ensureInitialized();
    }


    private static void sendAsync(String eventData) {
        try {
            synchronized (EventTracker.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }

            Runnable task = new EventSendTask(eventData);
            executor.submit(task);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasEvents() {
        if (!ensureInitialized()) {
            return false;
        } else {
            return EventTracker.repository.getCount() > 0;
        }
    }

    /**
     * When not ready, this retries init with the saved context and a stored formatter, but still
     * returns false for this call. The next call may succeed. Before any init, appContext is null
     * and init only logs.
     */
    private static boolean ensureInitialized() {
        if (EventTracker.repository == null || EventTracker.formatter == null) {
            EventTracker.init(appContext, null);
            return false;
        }
        return true;
    }

    public static void init(Context context) {
        init(context, new EventFormatter(context));
    }

    private static String formatEvent(String eventData) {
        if (ensureInitialized()) {
            return formatter.buildEvent(eventData);
        }
        return null;
    }

    /**
     * Initializes the tracker with the default retention period.
     *
     * @param context   used to reach the application context and the database
     * @param formatter formats the event data; when null, the stored formatter is loaded
     */
    public static void init(Context context, EventFormatter formatter) {
        // 604800 seconds is seven days.
        init(context, 604800, formatter);
    }

    /**
     * Initializes the tracker.
     *
     * @param context   used to reach the application context and the database
     * @param maxAge    age in seconds after which stored events are dropped
     *                  irrespective of whether they were sent or not.
     * @param formatter formats the event data; when null, the stored formatter is loaded
     */
    public static void init(Context context, int maxAge, EventFormatter formatter) {
        if (context == null) {
            Log.e("AcmeEventTracker", "AcmeEventTracker isn't initialized: Context couldn't be null");
            return;
        }

        // Only the application context is kept, so a passed Activity isn't retained.
        appContext = context.getApplicationContext();

        synchronized (EventTracker.class) {
            // An explicit formatter replaces the saved one. Null loads the last saved formatter,
            // and if none was saved the tracker stays not ready.
            if (formatter != null) {
                EventTracker.formatter = formatter;
                FormatterStorage.save(context, EventTracker.formatter);
            } else {
                EventTracker.formatter = FormatterStorage.load(context);
            }

            // Initiate repository instance only when it's null.
            if (repository == null) {
                EventDatabaseHelper eventDatabaseHelper = EventDatabaseHelper.getInstance(context);
                repository = new EventRepository(eventDatabaseHelper);
                // Old events are pruned only when the repository is first created. Later inits
                // with another maxAge don't prune.
                repository.deleteOlderThan(maxAge);
            }
        }
    }

    /**
     * @return List of events of the first batch; they are deleted from the database once retrieved.
     */
    public static List<EventRecord> getEvents() {
        return getEvents(true);
    }

    /**
     * Updates formatter.
     *
     * @param formatter sets the formatter in order to generate formatted data.
     */

    public static void setFormatter(EventFormatter formatter) {
        // Ignored until a formatter exists, so calling it before init has no effect.
        if (EventTracker.formatter != null) {
            EventTracker.formatter = formatter;
            FormatterStorage.save(appContext, formatter);
        }
    }

    /**
     * Formats the event data and stores it asynchronously.
     */
    public static void track(String eventData) {
        // Formatting happens on the caller's thread. Storage happens on the executor thread.
        String jsonEvent = formatEvent(eventData);
        sendAsync(jsonEvent);
    }

    /**
     * Remove events from database.
     *
     * @param eventList, List of events to delete
     */
    public static void removeEvents(List<EventRecord> eventList) {
        if (!isReady()) {
            return;
        }

        repository.deleteEvents(eventList);
    }

    /**
     * @param delete, Set this to true if you want to delete pending events from database once they're retrieved
     * @return List of events of the first batch.
     */
    public static List<EventRecord> getEvents(boolean delete) {
        return getEvents(delete, 1);
    }

    /**
     * @param delete, Set this to true if you want to delete pending events from database once they're retrieved
     * @param batch,  the batch of pending events from database (1000 items per batch), starting at 1
     * @return List of events of the given batch.
     */
    public static List<EventRecord> getEvents(boolean delete, int batch) {
        final List<EventRecord> emptyEvents = new ArrayList<>();

        // Not ready gives an empty list, but an empty table gives null from the repository.
        if (!ensureInitialized()) {
            return emptyEvents;
        }

        List<EventRecord> events = repository.getEvents(batch);
        // Rows are deleted as soon as they are read, before the caller uses them. A null result is
        // ignored by deleteEvents.
        if (delete) {
            repository.deleteEvents(events);
        }

        return events;
    }

}
