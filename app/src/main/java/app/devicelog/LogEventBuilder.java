/*
 * Turns a tag string, a message and optional metadata into one JSON log line stamped with device
 * details and the current time. buildEntry gathers the build model, the OS text and the stored
 * Android ID, then buildJson fills a LogEntry and serializes it with Gson.
 */
package app.devicelog;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class LogEventBuilder implements Serializable {

    private String androidId;
    private String userId;

    public LogEventBuilder(Context context) {
        this(context, null);
    }

    public LogEventBuilder(Context context, String userId) {
        // The Android ID is read once here and reused for every entry; if it is null, buildJson
        // substitutes another ID.
        this.androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        this.userId = userId;
    }

    String buildEntry(String tags, String message, Object meta) {
        // Milliseconds since the epoch, kept as text and stored in the data map under clientTime.
        String timeStamp = String.valueOf(new Date().getTime());
        return buildJson(String.valueOf(58), Build.MODEL,
                tags,
                message,
                timeStamp,
                "2.7.0",
                "Android-" + Build.VERSION.RELEASE + "-" + Build.MANUFACTURER,
                this.androidId,
                meta
        );
    }

    public String buildJson(String appVersionCode,
                            String phoneModel,
                            String tags,
                            String message,
                            String timeStamp,
                            String appVersionName,
                            String osVersion,
                            String deviceId,
                            Object meta) {
        // A null device ID falls back to Build.SERIAL and then to a fixed literal, so the tags and
        // data map always get a non-null ID.
        if (deviceId == null) {
            deviceId = Build.SERIAL;
            if (deviceId == null) {
                deviceId = "DeviceUUID";
            }
        }
        LogEntry logEntry = new LogEntry();
        logEntry.appVersionCode = appVersionCode;
        logEntry.appVersionName = appVersionName;
        logEntry.phoneModel = phoneModel;
        logEntry.osVersion = osVersion;
        logEntry.message = message;
        logEntry.deviceId = deviceId;

        HashMap<String, String> data = new HashMap<>();
        data.put("clientTime", timeStamp);
        data.put("deviceId", deviceId);

        // Tag order is always device ID first, then the user ID if set, then the caller's tags.
        Collections.addAll(logEntry.tags, deviceId);

        if (this.userId != null) {
            Collections.addAll(logEntry.tags, this.userId);
        }

        // Tags are split on commas without trimming, so "a, b" yields "a" and " b", and "" yields
        // one empty tag; tags must not be null.
        String[] tagArray = tags.split(",");
        Collections.addAll(logEntry.tags, tagArray);

        if (meta != null) {
            data.put("extra", meta.toString());
        }
        logEntry.data = data;

        return new GsonBuilder().create().toJson(logEntry);
    }
}
