package com.bratatia.chaturdroid.feature.ui.contests

import android.widget.TextView
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R

class TimeLeftObserver(private val activity: ContestRunningActivity) : Observer<Long> {
    override fun onChanged(timeLeft: Long?) {
        // Whole seconds left of the 10 s answer window, from the elapsed milliseconds
        val timeLeftValue = (10000 - (timeLeft?.toInt() ?: 0)) / 1000
        activity.findViewById<TextView>(R.id.timeLeftView)?.let {
            // Integer division rounds down: 2500 ms elapsed gives 7500 / 1000 = 7, shown as "07".
            it.text = String.format("%02d", timeLeftValue)
        }
    }
}
