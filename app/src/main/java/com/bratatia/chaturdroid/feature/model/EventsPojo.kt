/*
 * Wraps a list of event payloads in a data class whose toString prints that list.
 */
package com.bratatia.chaturdroid.feature.model

import app.events.EventPayload

data class EventsPojo(private val events: List<EventPayload>) {

    override fun toString(): String {
        return "EventsPojo{" +
                " events='" + events +
                "'}"

    }
}
