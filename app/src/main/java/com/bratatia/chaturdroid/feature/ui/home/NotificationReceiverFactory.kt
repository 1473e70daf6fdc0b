/*
 * Function object that creates a new NotificationReceiver, bound to this factory's activity, on
 * each call.
 */
package com.bratatia.chaturdroid.feature.ui.home

class NotificationReceiverFactory(val activity: HomeActivity) : () -> NotificationReceiver {

    override fun invoke(): NotificationReceiver {
        return NotificationReceiver(this)
    }

}
