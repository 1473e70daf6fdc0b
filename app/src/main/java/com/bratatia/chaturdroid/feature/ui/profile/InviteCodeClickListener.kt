/*
 * A click starts UseInviteCodeActivity with an explicit intent built from the fragment's context.
 * It passes no extras and waits for no result.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.content.Intent
import android.view.View

class InviteCodeClickListener(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(
            Intent(
                fragment.context,
                UseInviteCodeActivity::class.java
            )
        )
    }
}
