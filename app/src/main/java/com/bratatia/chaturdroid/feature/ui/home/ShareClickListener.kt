/*
 * When clicked, builds a message from the current user's details and shares it through WhatsApp
 * via ContactUsActivity.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.view.View
import app.messaging.AppUtils

/**
 * Listener that shares the current user's details
 *
 * @property activity
 */
internal class ShareClickListener(
    private val activity: ContactUsActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val userId = activity.homeViewModel.authenticator.getCurrentUserId()
        // With no current user id, the click does nothing.
        if(userId!=null) {
            val message = AppUtils.buildUserDetails(activity, userId)
            activity.shareViaWhatsApp(message)
        }
    }
}
