/*
 * Writes each emitted contest score into the result screen's score view through a formatted string
 * resource.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.widget.TextView
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R as CoreR
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.model.ContestScore

class ContestScoreObserver(private val activity: ContestResultActivity) : Observer<ContestScore?> {
    override fun onChanged(score: ContestScore?) {
        val scoreView = activity.findViewById<TextView>(R.id.contestScoreView)
        // A null score still updates the text, passing null in place of totalPoints.
        scoreView.text = activity.getString(CoreR.string.your_score_is, score?.totalPoints)
    }
}
