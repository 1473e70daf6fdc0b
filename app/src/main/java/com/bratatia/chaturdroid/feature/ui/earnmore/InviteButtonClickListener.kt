package com.bratatia.chaturdroid.feature.ui.earnmore

import android.view.View

internal class InviteButtonClickListener(
    val activity: InviteAndEarnActivity
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The clicked view is ignored; the friends view model fetches the invite link to share.
        activity.friendsViewModel.getInviteLink()

    }
}
