/*
 * Handles a failed contest-list request by clearing the loading flag and logging the error under
 * the view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal class ContestListErrorConsumer(private val viewModel: ContestsViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.loading.setValue(false)
        Log2.verboseWithError(viewModel.tag, t.message ?: "${t.toString()} No Message", t)
    }
}
