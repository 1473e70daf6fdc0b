/*
 * After SoundPool reports a load, enables answer sounds and starts background playback, whatever
 * sampleId or status it reports.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.media.SoundPool

class SoundLoadListener(private val activity: ContestRunningActivity) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        activity.answerSoundEnabled = true
        activity.playBackgroundSound()
    }
}
