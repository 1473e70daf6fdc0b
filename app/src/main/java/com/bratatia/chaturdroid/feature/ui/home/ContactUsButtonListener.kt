package com.bratatia.chaturdroid.feature.ui.home

import android.view.View

/**
 * Listener for contact us button
 *
 * @property activity
 */
internal class ContactUsButtonListener(
    private val activity: ContactUsActivity
) : View.OnClickListener {
    /**
     * Only delegates. ContactUsActivity.shareViaEmail builds and sends the email.
     */
    override fun onClick(view: View) {
        activity.shareViaEmail()
    }
}
