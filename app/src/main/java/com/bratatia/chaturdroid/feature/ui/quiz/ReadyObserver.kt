/*
 * Plays the answer sound when the ready flag becomes true; false and null are ignored.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import androidx.lifecycle.Observer

class ReadyObserver(private val activity: QuizActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        if (it == true) {
            activity.playAnswerSound()
        }
    }
}
