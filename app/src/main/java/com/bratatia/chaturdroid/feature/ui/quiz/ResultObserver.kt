/*
 * Forwards each answer-result resource to the activity's handleAnswerResult, asserting that the
 * value is non-null.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import androidx.lifecycle.Observer
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.QuestionResult

class ResultObserver(private val activity: QuizActivity) : Observer<Resource<QuestionResult>> {
    override fun onChanged(it: Resource<QuestionResult>?) {
        activity.handleAnswerResult(it!!)
    }
}
