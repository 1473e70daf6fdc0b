/*
 * Hands each non-null emitted question to the running activity for display; null emissions are
 * ignored.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.model.ContestQuestion

class QuestionObserver(private val activity: ContestRunningActivity) : Observer<ContestQuestion?> {
    override fun onChanged(question: ContestQuestion?) {
        if (question != null) {
            activity.showQuestionFor(question)
        }
    }
}
