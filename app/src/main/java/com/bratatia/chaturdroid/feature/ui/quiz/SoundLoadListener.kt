/*
 * When the sound pool finishes loading a sample, enables sound on the activity and starts the
 * background sound, for any load status.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.media.SoundPool

class SoundLoadListener(private val activity: QuizActivity) : SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        activity.setSoundEnabled(true)
        activity.playBackgroundSound()
    }
}
