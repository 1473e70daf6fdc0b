/*
 * Writes each emitted tick value straight into the view model's time-taken value.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import io.reactivex.functions.Consumer

class TimerTickObserver(private val viewModel: RunningContestViewModel) : Consumer<kotlin.Long> {
  override fun accept(l: kotlin.Long) {
    viewModel.peekTimeTaken().value = l
  }
}
