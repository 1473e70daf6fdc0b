/*
 * Storage contract the tracker relies on; EventDatabaseHelper backs it with SQLite, where maxAge
 * is in seconds.
 */
package app.events;

import java.util.List;

/**
 * Storage operations for tracked events.
 */
public interface EventStore {

    void deleteOlderThan(int maxAge);

    long getCount();

    void addEvent(String eventData);

    List<EventRecord> getEvents(int batch);

    void deleteEvents(List<EventRecord> eventList);

}
