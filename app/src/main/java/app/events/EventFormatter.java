/*
 * Turns a raw event string into a JSON record that also carries device and build details, by
 * filling an EventPayload and serializing it with Gson. The Android ID is read once in the
 * constructor and reused for every event built afterwards.
 */
package app.events;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Date;

public class EventFormatter implements Serializable {
    private static final String SDK_VERSION = "2.7.0";

    private String androidId;
    private String userKey;

    public EventFormatter(Context context) {
        this(context, null);
    }

    public EventFormatter(Context context, String key) {
        androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        userKey = key;
    }

    String buildEvent(String eventData) {

        // The event text becomes the state field, clientTime is the current time in epoch
        // milliseconds, and the OS field reads like "Android-<release>-<manufacturer>".
        return toJson(String.valueOf(58), Build.MODEL, eventData, new Date().getTime(), SDK_VERSION, "Android-" + Build.VERSION.RELEASE + "-" + Build.MANUFACTURER, androidId);
    }

    public String toJson(String appVersionCode, String phoneModel, String state, Long clientTime, String appVersionName, String osVersion, String deviceSecret) {
        // Without an Android ID the build serial is used, and the fixed text "DeviceUUID" is used
        // if that is null too.
        if (deviceSecret == null) {
            deviceSecret = Build.SERIAL;
            if (deviceSecret == null) {
                deviceSecret = "DeviceUUID";
            }
        }

        EventPayload gson = new EventPayload();
        gson.appVersionCode = appVersionCode;
        gson.appVersionName = appVersionName;
        gson.clientTime = clientTime;
        gson.osVersion = osVersion;
        gson.deviceSecret = deviceSecret;
        gson.phoneModel = phoneModel;
        gson.state = state;
        Gson gson1 = new GsonBuilder().create();
        return gson1.toJson(gson);

    }
}
