package com.bratatia.chaturdroid.feature.ui.earnmore

import android.view.View

internal class InviteButtonClickListener(
    val activity: InviteAndEarnActivity
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The clicked view is ignored; only searchContacts on the friends view model runs.
        activity.friendsViewModel.getInviteLink()

    }
}
