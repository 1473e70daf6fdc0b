package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import app.devicelog.LogItem
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

/**
 * Logs the server's answer to one posted device log.
 */
internal class LogsPostResponseConsumer(private val log: LogItem) : Consumer<RequestResponse<Map<String, Any>>> {
    override fun accept(response: RequestResponse<Map<String, Any>>) {
        Log2.debug("ChaturTaskService", "log posted: ${log.content}: ${response.data}")
    }
}
