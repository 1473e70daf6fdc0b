/*
 * Passes tracker calls straight to an EventStore, dropping empty event strings and null or empty
 * delete lists before they reach storage; reads, counts and age-based purges pass through
 * unchecked.
 */
package app.events;

import android.text.TextUtils;

import java.util.List;

/**
 * Wraps an {@link EventStore} so that the tracker doesn't need database specific code.
 */
public class EventRepository {

    private EventStore store;

    EventRepository(EventStore store) {
        this.store = store;
    }

    void addEvent(String eventData) {
        // Catches both null and "" before any database work.
        if (TextUtils.isEmpty(eventData)) {
            return;
        }

        store.addEvent(eventData);
    }

    List<EventRecord> getEvents(int batch) {
        return store.getEvents(batch);
    }

    void deleteEvents(List<EventRecord> eventList) {
        if (eventList == null || eventList.isEmpty()) {
            return;
        }
        store.deleteEvents(eventList);
    }

    long getCount() {
        return store.getCount();
    }

    void deleteOlderThan(int maxAge) {
        store.deleteOlderThan(maxAge);
    }

}
