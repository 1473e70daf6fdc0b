package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import app.events.EventRecord
import app.events.EventTracker
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

/**
 * Removes the batch of events that the server received, and logs its answer.
 */
internal class PostEventsResponseConsumer(private val events: List<EventRecord>) :
    Consumer<RequestResponse<Map<String, Any>>> {
    override fun accept(response: RequestResponse<Map<String, Any>>) {
        EventTracker.removeEvents(events)
        Log2.debug("ChaturTaskService", "${events.size} events posted: ${response.data}")
    }
}
