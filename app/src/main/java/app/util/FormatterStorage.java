package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.events.EventFormatter;

/**
 * Keeps the EventTracker's formatter in a file of the app, so that an init without one reloads the
 * last one saved. The DeviceLogger's builder is kept the same way (app.storage.FormatterStorage).
 */
public final class FormatterStorage {

    public static void save(Context context, EventFormatter formatter) {
        write(context, "event_formatter", formatter);
    }

    /**
     * @return the saved formatter, or null when none was saved
     */
    public static EventFormatter load(Context context) {
        return (EventFormatter) read(context, "event_formatter");
    }

    public static void write(Context context, String name, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Object read(Context context, String name) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), name)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
