/*
 * On click, starts UseInviteCodeActivity from the fragment, passing the boolean extra
 * "join_community" as true; no result is awaited.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.content.Intent
import android.view.View
import com.bratatia.chaturdroid.feature.ui.profile.UseInviteCodeActivity

class InviteCodeClickListener(private val fragment:JoinCommunityFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.context, UseInviteCodeActivity::class.java)
        intent.putExtra("join_community",true)
        fragment.startActivity(intent)
    }

}
