/*
 * Handles Rx errors only by writing the throwable's message, possibly null, to the verbose log
 * under the view model's tag.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import io.reactivex.functions.Consumer
import com.bratatia.chaturdroid.feature.application.Log2

class ErrorConsumer( private val viewModel: RunningQuizViewModel): Consumer<Throwable> {
    override fun accept(elem: Throwable?) {
        Log2.verbose(viewModel.tag, " onError : " + elem?.message)
    }
}
