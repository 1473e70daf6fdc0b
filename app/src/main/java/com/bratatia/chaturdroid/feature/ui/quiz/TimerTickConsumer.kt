/*
 * Stores each Rx timer tick, possibly null, in the view model's timer and logs it verbosely under
 * the view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import io.reactivex.functions.Consumer
import com.bratatia.chaturdroid.feature.application.Log2

class TimerTickConsumer(private val viewModel: RunningQuizViewModel) : Consumer<Long> {

    override fun accept(value: Long?) {
        viewModel.timer.value = value
        Log2.verbose(viewModel.tag, " onNext : value : $value")
    }
}
