/*
 * Moves the splash screen on to whichever activity class the view model emits, passing along the
 * splash intent's extras and data. Reaching HomeActivity first sets a preference flag recording
 * that home was opened.
 */
package com.bratatia.chaturdroid.feature.ui

import android.content.Intent
import androidx.lifecycle.Observer
import app.feature.storage.prefs.PreferenceHelper
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity

class NavigationObserver(
    private val activity: SplashActivity
) : Observer<Class<*>> {
    override fun onChanged(navigationTarget: Class<*>?) {
        if(navigationTarget == HomeActivity::class.java){
            PreferenceHelper.putBoolean(activity,PreferenceHelper.homeOpenedKey,true)
        }
        // A tapped notification's extras, and a tapped link, go on with it.
        activity.startActivity(Intent(activity, navigationTarget).putExtras(activity.intent).setData(activity.intent.data))
        // Finishing takes the splash screen off the back stack, so Back does not return to it.
        activity.finish()
    }
}
