/*
 * Shows the remaining time on a timer bar with an 11000 range. An elapsed value of 3000 gives
 * progress 8000, and null gives a full bar.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.databinding.ViewIds

class TimerObserver(private val activity: QuizActivity) : Observer<Long> {
    override fun onChanged(it: Long?) {
        activity.findViewById<ProgressBar>(ViewIds.progressBarTime)?.max = 11000
        activity.findViewById<ProgressBar>(ViewIds.progressBarTime)?.progress = 11000 - (it?.toInt() ?: 0)
    }
}
