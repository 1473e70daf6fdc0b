/*
 * Writes the invite code from each UserDetails update into the referral TextView; a null user
 * leaves the view showing no code.
 */
package com.bratatia.chaturdroid.feature.ui.earnmore

import android.widget.TextView
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.R

internal class InviteCodeObserver(
    val activity: InviteAndEarnActivity
) : Observer<UserDetails> {
    override fun onChanged(user: UserDetails?) {
        val shareText = activity.findViewById<TextView>(R.id.tvReferral)
        shareText.setText(user?.inviteCode)
    }
}
