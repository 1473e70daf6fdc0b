/*
 * Holds the fields of one log event, which LogEventBuilder fills and Gson turns into a JSON
 * string. Each field's JSON key is fixed by its SerializedName. The tag list starts empty so the
 * builder can append to it directly, while the data map is replaced whole by the builder.
 */
package app.devicelog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Log entry serialized to JSON
 */

@SuppressWarnings("WeakerAccess")
public class LogEntry implements Serializable {

    @SerializedName("appVersionCode")
    @Expose
    String appVersionCode;

    @SerializedName("appVersionName")
    @Expose
    String appVersionName;

    @SerializedName("message")
    @Expose
    String message;

    @SerializedName("osVersion")
    @Expose
    String osVersion;

    @SerializedName("data")
    @Expose
    Map<String, String> data = new HashMap<>();

    @SerializedName("phoneModel")
    @Expose
    String phoneModel;

    @SerializedName("tags")
    @Expose
    List<String> tags = new ArrayList<>();

    @SerializedName("deviceId")
    @Expose
    String deviceId;

}
