/*
 * Completion callback that only writes a warning-level "Completed" entry under the view model's
 * log tag.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Action

internal class QuizCompletedNotifier(private val viewModel: RunningQuizViewModel) : Action {

    override fun run() {
        Log2.warning(viewModel.logTag, "Completed")
    }
}
