/*
 * Routes a click to the activity's onBackPressed, so it acts like the system back key.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.view.View

internal class BackClickListener(
    private val activity: UseInviteCodeActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
