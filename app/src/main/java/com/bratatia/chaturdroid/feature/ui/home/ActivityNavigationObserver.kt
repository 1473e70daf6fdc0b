/*
 * Starts the activity whose class an observed value names, passing the home activity's challengeId
 * along under "extra_challenge_id"; a null value starts nothing.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.content.Intent
import androidx.lifecycle.Observer

internal class ActivityNavigationObserver(private val activity: HomeActivity) :
    Observer<Class<*>?> {

    override fun onChanged(destinationActivity: Class<*>?) {
        destinationActivity?.let {
            val intent = Intent(activity, destinationActivity)
            intent.putExtra("extra_challenge_id", activity.challengeId)
            activity.startActivity(intent)
        }
    }
}
