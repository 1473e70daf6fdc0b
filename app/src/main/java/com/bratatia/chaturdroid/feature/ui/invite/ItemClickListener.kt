/*
 * Passes the Friend stored in a clicked row's tag to onChallengeClick on the adapter's listener;
 * any other tag makes the cast throw.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.view.View
import com.bratatia.chaturdroid.feature.model.Friend

class ItemClickListener(private val viewModel: JoinedFriendsAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = view.tag as Friend
        viewModel.listener.onChallengeClick(item)
    }
}
