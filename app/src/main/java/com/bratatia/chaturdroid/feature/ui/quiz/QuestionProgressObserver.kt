/*
 * Sets the question progress bar and the "n / total" label from the current question number,
 * taking the total from the activity's quiz. A null number shows as 1, so with a ten-question quiz
 * the bar reads 1 of 10 and the label reads "1 / 10".
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.databinding.ViewIds

class QuestionProgressObserver(private val activity: QuizActivity) : Observer<Int> {
    override fun onChanged(it: Int?) {
        // Falls back to 7 questions while the quiz is not known
        val questionsTotal = activity.getChallengeResponse()?.quiz?.questions?.size ?: 7
        // Max is set before progress because ProgressBar clamps progress to the current max;
        // progress 9 would otherwise be cut to an earlier max of 7.
        activity.findViewById<ProgressBar>(ViewIds.questionsProgressBar).max = questionsTotal
        activity.findViewById<ProgressBar>(ViewIds.questionsProgressBar).progress = it ?: 1
        val questionNumber = it ?: 1
        activity.findViewById<TextView>(ViewIds.tv_question_no)?.text =
            "$questionNumber / $questionsTotal"
    }
}
