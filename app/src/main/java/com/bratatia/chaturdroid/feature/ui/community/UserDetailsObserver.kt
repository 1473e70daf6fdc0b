/*
 * Each non-null user-details emission stores the user id on the fragment and, when the user
 * belongs to a community, saves its id for RefreshListener and loads that community.
 */
package com.bratatia.chaturdroid.feature.ui.community

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.model.UserDetails

class UserDetailsObserver(private val fragment:CommunityFragment): Observer<UserDetails?> {
    override fun onChanged(details: UserDetails?) {
        if (details != null) {
            val communityIdTemp = details.communityId
            if (communityIdTemp != null) {
                fragment.communityId = communityIdTemp
                fragment.homeViewModel.loadCommunity(communityIdTemp)
            }
            fragment.userId = details.id
        }
    }

}
