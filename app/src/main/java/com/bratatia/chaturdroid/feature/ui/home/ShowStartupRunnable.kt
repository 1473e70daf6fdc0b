package com.bratatia.chaturdroid.feature.ui.home

import app.feature.storage.prefs.PreferenceHelper

class ShowStartupRunnable(

    private val activity: HomeActivity,

) : h.b.d.a_2 {

    override fun run() {
        // Music follows MUSIC_ENABLED. An unset flag counts as off and pauses playback.
        if (PreferenceHelper.getBoolean(activity, PreferenceHelper.MUSIC_ENABLED, false)){
            activity.startBackgroundMusic()
        }else activity.pauseBackgroundMusic()
    }

}
