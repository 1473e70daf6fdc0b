/*
 * Error path of the topics request: stops the loading indicator, then logs the throwable under the
 * view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal class TopicsErrorHandler(private val viewModel: TopicsViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.loading.value = false
        // The " No Message" suffix is added only when message is null, because + binds tighter
        // than ?:.
        Log2.verboseWithError(viewModel.tag, e.message?:e.toString()+" No Message", e)
    }
}
