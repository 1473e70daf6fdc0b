/*
 * Stores one formatted event from the tracker's executor, skipping it when the tracker isn't ready
 * or the JSON is empty; exceptions are only printed.
 */
package app.events;

final class EventSendTask implements Runnable {

    final String eventJson;

    EventSendTask(String eventJson) {
        this.eventJson = eventJson;
    }

    @Override
    public void run() {
        try {
            if (!EventTracker.isReady() || eventJson == null || eventJson.isEmpty()) {
                return;
            }

            EventTracker.repository.addEvent(eventJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
