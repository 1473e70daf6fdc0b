/*
 * Observes the navigation target and moves to that screen, carrying over the incoming link data
 * and a user-created time. Reaching HomeActivity first marks setup as completed in preferences.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.content.Intent
import androidx.lifecycle.Observer
import app.feature.storage.prefs.PreferenceHelper
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity

class ActivityNavigator(private val activity: InitialSetupActivity) : Observer<Class<*>> {
    override fun onChanged(t: Class<*>?) {
        if (t == HomeActivity::class.java) {
            PreferenceHelper.putBoolean(
                activity,
                PreferenceHelper.KEY_SETUP_COMPLETED,
                true
            )
        }
        // A tapped link goes on through sign-up, where the profile setup reads it.
        val intent = Intent(activity, t).setData(activity.intent.data)
        // If there is no bound view model or no posted time, the extra falls back to the current
        // clock.
        intent.putExtra(
            "fibUserCreatedTime",
            (activity.binding.viewModel?.userCreatedTime?.value ?: System.currentTimeMillis())
        )
        activity.startActivity(intent)
        activity.finish()

    }

}
