/*
 * Handles a failed leaderboard request by clearing loading, posting ErrorParser's error Resource
 * to responseLiveData and logging the Throwable under the view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.leaderboard

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer
import app.messaging.ErrorParser
import com.bratatia.chaturdroid.feature.model.LeaderBoardResponse

internal class LeaderBoardErrorConsumer(
    val viewModel: LeaderBoardViewModel
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        viewModel.loading.value = false
        // loading gets false before the !!, so a null Throwable fails only after that.
        val error = ErrorParser.parseError<LeaderBoardResponse>(t!!)
        viewModel.responseLiveData.value = error
        // With no message, the log text is the Throwable's toString followed by " No Message".
        Log2.verboseWithError(viewModel.tag, t.message ?: t.toString() + " No Message", t)
    }
}
