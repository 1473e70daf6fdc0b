/*
 * Forwards any click to UseInviteCodeActivity.submitInviteCode, whichever view was clicked.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.view.View

internal class ApplyClickListener(
    private val activity: UseInviteCodeActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.submitInviteCode()
    }
}
