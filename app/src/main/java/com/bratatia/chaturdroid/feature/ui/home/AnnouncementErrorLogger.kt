/*
 * Error consumer for the announcements request that passes each throwable to verboseWithError
 * under the view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.bratatia.chaturdroid.feature.application.Log2.verboseWithError
import io.reactivex.functions.Consumer

internal class AnnouncementErrorLogger(private val viewModel: HomeViewModel): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // A null message is replaced by the throwable's toString followed by " No Message".
        verboseWithError(viewModel.tag, it.message ?: "$it No Message", it)
    }
}
