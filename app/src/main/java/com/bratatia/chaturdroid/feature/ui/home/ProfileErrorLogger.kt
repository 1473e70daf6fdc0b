/*
 * Error consumer for the profile request that passes each throwable to verboseWithError under the
 * view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.bratatia.chaturdroid.feature.application.Log2.verboseWithError
import io.reactivex.functions.Consumer

internal class ProfileErrorLogger(private val viewModel: HomeViewModel): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        verboseWithError(viewModel.tag, error.message ?: "$error No Message", error)
    }
}
