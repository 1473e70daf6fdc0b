/*
 * On a submission error, posts the parsed error as result state, advances to the next question,
 * then writes a device log entry.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import app.messaging.ErrorParser
import app.devicelog.DeviceLogger
import io.reactivex.functions.Consumer

class SubmitFailureConsumer(private val viewModel: RunningContestViewModel, private val answer: String?, private val questionText: String?) : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    viewModel.peekResultState().postValue(ErrorParser.parseError(throwable))
    viewModel.askNextQuestion()
    // A null question text or answer appears as null in the logged message.
    DeviceLogger.log(viewModel.peekTag() + ",contest_que_ans_sub_error", "Contest question answer submission error!", questionText + " : " + answer + ", Error: " + viewModel.peekResultState().value)
  }
}
