package app.storage;

import android.content.Context;

import app.devicelog.LogEventBuilder;

/**
 * Keeps the DeviceLogger's builder in a file of the app, as app.util.FormatterStorage keeps the
 * EventTracker's formatter, so that an init without one reloads the last one saved.
 */
public final class FormatterStorage {

    public static void saveBuilder(Context context, LogEventBuilder builder) {
        app.util.FormatterStorage.write(context, "log_event_builder", builder);
    }

    /**
     * @return the saved builder, or null when none was saved
     */
    public static LogEventBuilder loadBuilder(Context context) {
        return (LogEventBuilder) app.util.FormatterStorage.read(context, "log_event_builder");
    }
}
