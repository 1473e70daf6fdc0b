/*
 * When a broadcast with action pushNotification arrives, asks the factory's home activity to load
 * data in the background. A null intent is ignored.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationReceiver(private val factory: NotificationReceiverFactory) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent != null && intent.action == "pushNotification"){
            factory.activity.loadInBackground()
        }

        if (intent != null && intent.action == "popupNotification"){

        }

    }

}
