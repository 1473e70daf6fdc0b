package app.devicelog;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.storage.FormatterStorage;

/**
 * Entry point for writing and reading device logs
 */
public class DeviceLogger {

    static LogRepository repository;
    private static LogEventBuilder eventBuilder;
    private static Context appContext;
    private static ExecutorService executor;

    private static String formatEntry(String tags, String message) {
        return formatEntry(tags, message, null);
    }

    /**
     * Returns null when not initialized. The send task then drops it.
     */
    private static String formatEntry(String tags, String message, Object meta) {
        if (ensureInitialized()) {
            return eventBuilder.buildEntry(tags, message, meta);
        }
        return null;
    }

    static boolean isReady() {
        return ensureInitialized();
    }

    /**
     * When state is missing, this retries init with the stored builder. It still returns false on
     * that call, so callers see true only from the next call.
     */
    private static boolean ensureInitialized() {
        if (repository == null || eventBuilder == null) {
            // appContext is null before any successful init, and then init only logs an error.
            init(appContext, null);
            return false;
        }
        return true;
    }

    /**
     * Initializes app with LogEventBuilder
     *
     * @param context Application context
     * @param builder LogEventBuilder
     */
    public static void init(Context context, LogEventBuilder builder) {
        initWithBuilder(context, 604800, builder);
    }

    /**
     * Initializes app
     *
     * @param context Application context
     */
    public static void init(Context context) {
        initWithBuilder(context, 604800, new LogEventBuilder(context));
    }

    /**
     * Initializes app
     *
     * @param context Application context
     * @param builder LogEventBuilder
     */
    public static void initWithBuilder(Context context, int expireTime, LogEventBuilder builder) {
        if (context == null) {
            Log.e("AcmeLogger", "AcmeLog isn't initialized: Context couldn't be null");
            return;
        }
        // Set outside the lock, so a later init with another context replaces it.
        appContext = context.getApplicationContext();
        synchronized (DeviceLogger.class) {
            // A null builder reloads the one saved by an earlier init.
            if (builder != null) {
                eventBuilder = builder;
                FormatterStorage.saveBuilder(context, eventBuilder);
            } else eventBuilder = FormatterStorage.loadBuilder(context);
            // The repository is built once, so old entries are purged only on the first successful
            // init.
            if (repository == null) {
                LogDatabaseHelper dbHelper = LogDatabaseHelper.getInstance(context);
                repository = new LogRepository(dbHelper);
                repository.deleteOlder(expireTime);
            }
        }
    }

    /**
     * Replaces the current LogEventBuilder
     *
     * @param builder LogEventBuilder
     */
    public static void setEventBuilder(LogEventBuilder builder) {
        // Before init this call is ignored and nothing is saved.
        if (eventBuilder != null) {
            eventBuilder = builder;
            FormatterStorage.saveBuilder(appContext, builder);
        }
    }

    /**
     * Logs message with given tags and metadata
     *
     * @param tags    Comma separated tags
     * @param message String
     * @param meta    Object
     */
    public static void log(String tags, String message, Object meta) {
        submitTask(formatEntry(tags, message, meta));
    }

    /**
     * The single worker thread saves entries in the order they were submitted.
     */
    private static synchronized void submitTask(String message) {
        try {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            LogSendTask sendTask = new LogSendTask(message);
            executor.submit(sendTask);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs message with given tags
     *
     * @param tags       Comma separated tags
     * @param stackTrace String
     * @param throwable  Exception
     */
    public static void logError(String tags, String stackTrace, Throwable throwable) {
        // The stack trace goes into "extra"; the stackTrace string becomes the message.
        submitTask(formatEntry(tags, stackTrace, throwable != null ? Log.getStackTraceString(throwable) : null));
    }

    /**
     * Logs message with given tags
     *
     * @param tags    Comma separated tags
     * @param message String
     */
    public static void log(String tags, String message) {
        submitTask(formatEntry(tags, message));
    }


    /**
     * Passes the given logs to the repository
     *
     * @param logs List<LogItem>
     */
    public static void saveLogs(List<LogItem> logs) {
        // Logs passed before init completes are discarded.
        if (!ensureInitialized())
            return;

        repository.saveLogs(logs);
    }

    /**
     * Fetches logs from local database
     *
     * @return List<LogItem>
     */
    public static List<LogItem> getLogs() {
        return fetchLogs(true);
    }

    public static boolean hasPendingLogs() {
        if (!ensureInitialized()) {
            return false;
        }

        return repository.count() > 0;
    }

    public static List<LogItem> fetchLogs(boolean remove) {
        return fetchLogs(remove, 1);
    }

    /**
     * Fetches specified number of logs from local database
     *
     * @return List<LogItem>
     */
    public static List<LogItem> fetchLogs(boolean remove, int count) {
        ArrayList<LogItem> logItems = new ArrayList<>();

        if (!ensureInitialized())
            return logItems;

        List<LogItem> logs = repository.loadLogs(count);
        if (remove) {
            repository.deleteLogs(logs);
        }
        return logs;
    }
}
