/*
 * Tracks the foreground activity and, while it is resumed, listens for connectivity broadcasts so
 * it can show a connected or not-available message on it. Each resume stores the activity and
 * registers a new receiver on it, and each pause clears the reference and unregisters that
 * receiver, so the two calls must alternate.
 */
package com.bratatia.chaturdroid.feature.application

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.shared.core.common.network.NetworkManager
import app.messaging.UiHelpers

class ActivityNetworkCallbacks(private val netManager: NetworkManager) : Application.ActivityLifecycleCallbacks {

    private val tag = "AppCallbacks"

    /**
     * Set only between resume and pause and null otherwise, in which case a broadcast shows no
     * message.
     */
    var currentActivity: Activity? = null
        private set
    private lateinit var networkStateReceiver: BroadcastReceiver



    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
        try{
            // Unregistering a receiver that this activity did not register throws
            // IllegalArgumentException, which is logged instead of crashing the pause.
            activity.unregisterReceiver(networkStateReceiver)
        }catch (e: IllegalArgumentException){
            Log2.verboseWithError(tag, "Error:in onActivityPaused", e)
        }

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        networkStateReceiver = ConnectivityReceiver(currentActivity)

        activity.registerReceiver(networkStateReceiver, intentFilter)

    }
    /**
     * The activity argument only works as a first-broadcast flag: it starts non-null, and the
     * first call to onReceive sets it to null.
     */
    private inner class ConnectivityReceiver(private var activity: Activity?): BroadcastReceiver(){

        override fun onReceive(context: Context?,intent: Intent?) {

            // The first broadcast after registration only clears the activity reference.
            if (intent?.extras != null && activity == null) {


                // A null result from the manager leaves the UI untouched; only true or false picks
                // a message.
                val isConnected = netManager.isConnected()
                isConnected?.let {
                    if (it) {
                        (currentActivity as? AppCompatActivity)?.let {
                            UiHelpers.showInternetConnected(it)
                        }
                    }else {
                        (currentActivity as? AppCompatActivity)?.let {
                            UiHelpers.showInternetNotAvailable(it)
                        }
                    }
                }
                Log2.error("Network Listener", "Network Type Changed")

            } else {
                activity=null
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
