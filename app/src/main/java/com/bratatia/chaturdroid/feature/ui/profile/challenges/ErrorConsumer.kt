/*
 * Logs stream errors under the view model's tag, using the throwable's string plus "No Message"
 * when its message is null.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val viewModel: ChallengesViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log2.debug(viewModel.logTag, t.message ?: "$t No Message")
    }
}
