/*
 * Logs a stream error's message at verbose level under the view model's tag; a null throwable logs
 * null.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

class SubmitErrorLogConsumer(private val viewModel: RunningContestViewModel) : Consumer<Throwable> {
  override fun accept(throwable: Throwable?) {
    Log2.verbose(viewModel.peekTag(), " onError : " + throwable?.message)
  }
}
