/*
 * Fills the community screen on each community update. It sets the name and, when the model has an
 * id, asks the leaderboard view model to load that community's leaderboard; the join code is shown
 * only for a user whose ambassadorOf is set.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.R as CommonR
import com.bratatia.chaturdroid.feature.model.CommunityModel

class CommunityObserver(private val fragment:CommunityFragment): Observer<CommunityModel?> {
    override fun onChanged(model: CommunityModel?) {
        // Read once from value, so the join code reflects only user details already loaded when
        // this community emission arrives.
        val userDetails = fragment.homeViewModel.userDetailsLiveData.value
        if (userDetails!=null && userDetails.ambassadorOf != null){
            fragment.view?.findViewById<TextView>(R.id.textCommunityJoinCode)?.visibility =  View.VISIBLE
            fragment.view?.findViewById<TextView>(R.id.textCommunityJoinCode)?.text =  fragment.getString(CommonR.string.community_join_code,model?.joinCode)
        }
        fragment.view?.findViewById<TextView>(R.id.textCommunityName)?.text = model?.name
        val communityId = model?.id
        if (communityId!=null) {
            fragment.leaderBoardViewModel.loadLeaderBoard(communityId)
        }
    }
}
