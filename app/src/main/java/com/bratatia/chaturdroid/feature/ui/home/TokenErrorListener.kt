package com.bratatia.chaturdroid.feature.ui.home

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

/**
 * Logs errors from submitting the FCM token to the server.
 * The error is not passed on to the user.
 *
 * @param viewModel listener that submitted the token
 */
internal class TokenErrorListener(private val viewModel: FcmTokenCompleteListener) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The tag comes from the HomeViewModel that the token listener holds, so both listeners
        // log under one tag.
        Log2.verboseWithError(viewModel.viewModel.tag, "Token Submission error", t)
    }

}
