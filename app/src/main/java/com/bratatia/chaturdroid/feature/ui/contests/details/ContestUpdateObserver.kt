/*
 * Hands each non-null contest update to the details activity to play the contest video; null
 * values do nothing.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import androidx.lifecycle.Observer

import com.bratatia.chaturdroid.feature.model.ContestModel

internal class ContestUpdateObserver(
    private val activity: ContestDetailsActivity
) : Observer<ContestModel> {
    override fun onChanged(it: ContestModel?) {
        if (it != null) {
            activity.invokePlayContestVideo(it)
        }
    }

}
