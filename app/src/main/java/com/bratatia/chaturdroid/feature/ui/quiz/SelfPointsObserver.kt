/*
 * Shows each non-null self score as plain text in the self points view. A null value leaves the
 * old text, and a missing view is skipped.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.widget.TextView
import app.databinding.ViewIds
import androidx.lifecycle.Observer

class SelfPointsObserver(private val activity: QuizActivity) : Observer<Int> {
    override fun onChanged(it: Int?) {
        if (it != null) {
            activity.findViewById<TextView>(ViewIds.tv_self_points)?.text = "$it"
        }
    }
}
