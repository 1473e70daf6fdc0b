package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

/**
 * Logs the error; the task is not retried.
 */
internal class EventsPostErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log2.verboseWithError("ChaturTaskService", "posting events failed", error)
    }

    companion object {
        val instance = EventsPostErrorHandler()
    }
}
