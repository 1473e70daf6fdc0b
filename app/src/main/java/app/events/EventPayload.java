/*
 * Carries the fields of one formatted event for Gson to write as JSON; each serialized name equals
 * its field name, so renaming a field keeps the JSON key. @Expose only takes effect when Gson
 * excludes unannotated fields, which the GsonBuilder in EventFormatter does not ask for.
 */
package app.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serialized form of a tracked event.
 */
public class EventPayload implements Serializable  {

    @Expose
    @SerializedName("appVersionCode")
    String appVersionCode;

    @Expose
    @SerializedName("appVersionName")
    String appVersionName;

    /**
     * Epoch milliseconds; a null value is left out of the JSON under Gson's default settings.
     */
    @Expose
    @SerializedName("clientTime")
    Long clientTime;

    @Expose
    @SerializedName("deviceSecret")
    String deviceSecret;

    @Expose
    @SerializedName("osVersion")
    String osVersion;

    @Expose
    @SerializedName("phoneModel")
    String phoneModel;

    @Expose
    @SerializedName("state")
    String state;


    public EventPayload() {

    }

    @Override
    public String toString() {
        return "EventFormattedModel{ appVersionCode='" + appVersionCode + '\'' +
                ", appVersionName='" + appVersionName + '\'' +
                ", clientTime='" + clientTime + '\'' +
                ", deviceSecret='" + deviceSecret + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

}
