/*
 * Routes a tapped contact: inside ChallengeFriendActivity it is posted to that activity's
 * challengesLiveData, and in any other host the fragment's view model is asked for an invite link.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import app.database.entity.UserNameAndAllPhones
import com.bratatia.chaturdroid.feature.ui.challenge.ChallengeFriendActivity

class FriendClickListener2(private val fragment: InviteFriendsFragment) :
    InviteFriendsFragment.InviteClickListener {
    override fun onInviteClick(item: UserNameAndAllPhones) {
        if (fragment.activity is ChallengeFriendActivity) {
            (fragment.activity as? ChallengeFriendActivity)?.run {
                this.challengesLiveData.setValue(item)
            }

        } else {
            fragment.friendsViewModel.also {
                it.getInviteLink(item)
            }
        }
    }
}
