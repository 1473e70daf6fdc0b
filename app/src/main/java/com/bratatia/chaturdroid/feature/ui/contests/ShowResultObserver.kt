/*
 * Plays the answer sound only for a true value; false and null emissions do nothing.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.lifecycle.Observer

class ShowResultObserver(private val activity: ContestRunningActivity) : Observer<Boolean?> {
    override fun onChanged(show: Boolean?) {
        if (show == true) {
            activity.playAnswerSound()
        }
    }
}
