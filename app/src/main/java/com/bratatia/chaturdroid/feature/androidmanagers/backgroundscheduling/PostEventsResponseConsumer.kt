package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import app.events.EventRecord
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

/**
 * Logs the server's answer to a batch of posted events.
 */
internal class PostEventsResponseConsumer(private val events: List<EventRecord>) :
    Consumer<RequestResponse<Map<String, Any>>> {
    override fun accept(response: RequestResponse<Map<String, Any>>) {
        Log2.debug("ChaturTaskService", "${events.size} events posted: ${response.data}")
    }
}
