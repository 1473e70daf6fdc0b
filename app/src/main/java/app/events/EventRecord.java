package app.events;

import com.google.gson.annotations.Expose;

/**
 * This class is used as the model for the analytics
 * SQLite db values.
 */
public class EventRecord {

    private String eventData;

    /**
     * Holds the row's _id. A record left at 0 is skipped by EventTable.deleteEvents, so it can't
     * be deleted by id.
     */
    @Expose(deserialize = false, serialize = false)
    private int eventId;

    public EventRecord(String eventData) {
        this.eventData = eventData;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return this.eventId;
    }

    /**
     * @return Return the event data
     */
    public String getEventData() {
        return eventData;
    }
}
