/*
 * RxJava action that plays background music when the stored music setting is on, and pauses it
 * otherwise; the setting defaults to off.
 */
package com.bratatia.chaturdroid.feature.ui.home

import app.feature.storage.prefs.PreferenceHelper
import io.reactivex.functions.Action

class ShowStartupRunnable(

    private val activity: HomeActivity,

) : Action {

    override fun run() {
        if (PreferenceHelper.getBoolean(activity, PreferenceHelper.MUSIC_ENABLED, false)){
            activity.playBackgroundMusic()
        }else activity.pauseMusic()
    }

}
