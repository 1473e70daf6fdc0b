package com.bratatia.chaturdroid.feature.ui.leaderboard

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer
import app.messaging.ErrorParser

internal class LeaderBoardErrorConsumer(
    val viewModel: LeaderBoardViewModel
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        viewModel.isLoading.a(false)
        // isLoading gets false before the !!, so a null Throwable fails only after that.
        val error = ErrorParser.parseError(t!!)
        viewModel.responseLiveData.a(error)
        Log2.verboseWithError(viewModel.tag, t.message ?: t.toString() + " No Message", t)
    }
}
