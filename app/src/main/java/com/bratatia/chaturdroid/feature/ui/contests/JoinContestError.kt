/*
 * Handles a failed join or contest lookup. It stores the parsed error in contestResource and
 * routes known message keys to contestTaken or invalidContest.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import app.messaging.ErrorParser
import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal class JoinContestError(private val viewModel: ContestsViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.loading.setValue(false)
        val contestResource = viewModel.contestResource
        contestResource.setValue(ErrorParser.parseError(t))
        // Reads the key back from the value just set; any other or missing key sets neither field.
        when (val key = contestResource.value?.data?.mesgKey) {
            "contest_already_started" -> viewModel.contestTaken.value = key
            "entity_not_found", "time_already_expired" -> viewModel.invalidContest.value = key
        }
        Log2.verboseWithError(viewModel.tag, t.message ?: "${t.toString()} No Message", t)
    }
}
