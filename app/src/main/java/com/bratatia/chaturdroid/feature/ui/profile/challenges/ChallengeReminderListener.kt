/*
 * Reads the Challenge from the clicked view's tag and hands it to acceptListener's onAcceptClick;
 * nothing happens when acceptListener is null.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.Challenge

internal class ChallengeReminderListener(private val viewModel: ChallengeAdapter) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val challenge = v!!.tag as Challenge
        viewModel.acceptListener?.onAcceptClick(challenge)
    }
}
