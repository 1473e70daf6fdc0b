/*
 * Logs errors from the single contest entry stream using the view model's tag, falling back to the
 * exception's string plus " No Message".
 */
package com.bratatia.chaturdroid.feature.ui.leaderboard

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal class ContestErrorConsumer(
    val viewModel: LeaderBoardViewModel
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log2.verboseWithError(viewModel.tag, t.message ?: t.toString() + " No Message", t)
    }
}
