/*
 * Reads the Challenge stored in the clicked view's tag and passes it to the adapter listener's
 * onRemindClick, if a listener is set.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.Challenge

internal class ChallengeClickListener(private val adapter: ChallengesAdapter) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val challenge = v!!.tag as Challenge
        adapter.listener?.onRemindClick(challenge)
    }
}
