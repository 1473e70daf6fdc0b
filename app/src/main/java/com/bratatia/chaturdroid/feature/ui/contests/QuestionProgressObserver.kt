package com.bratatia.chaturdroid.feature.ui.contests

import android.widget.TextView
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R

class QuestionProgressObserver(private val activity: ContestRunningActivity) : Observer<Int> {
    override fun onChanged(questionNumber: Int?) {
        // Shows 1 until a question number is posted.
        val questionNumberValue = questionNumber ?: 1
        // The total is the size of the first language's question list.
        val language = activity.getContest()?.questions?.values?.first()?.size
        activity.findViewById<TextView>(R.id.questProgressView)?.let {
            it.text = activity.getString(R.string.question_progress, questionNumberValue, language)
        }
    }
}
