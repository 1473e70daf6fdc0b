/*
 * Forwards an invite button tap to the adapter's listener, together with the friend stored in the
 * button's tag.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.view.View
import app.database.entity.UserNameAndAllPhones

internal class FriendClickListener(
    private val adapter: FriendsAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // This relies on onBindViewHolder having stored a UserNameAndAllPhones in the tag. A null
        // view or tag makes the cast throw.
        val friend = view?.tag as UserNameAndAllPhones
        adapter.friendActionListener?.onInviteClick(friend)
    }

}
