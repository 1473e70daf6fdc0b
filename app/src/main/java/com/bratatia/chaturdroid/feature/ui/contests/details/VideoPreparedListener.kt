/*
 * Once the video is ready, turns off looping so it plays a single time and then starts the details
 * screen's video view.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.media.MediaPlayer
import android.widget.VideoView

import com.bratatia.chaturdroid.feature.R

internal class VideoPreparedListener(
    private val activity: ContestDetailsActivity
): MediaPlayer.OnPreparedListener{
    override fun onPrepared(p0: MediaPlayer) {
        p0.let {
            it.isLooping = false
        }

        activity.findViewById<VideoView>(R.id.videoView).start()
    }

}
