/*
 * Reads the Challenge from the clicked view's tag and hands it to acceptListener's onDismissClick;
 * a null view or a non-Challenge tag throws.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.Challenge

internal class ChallengeDetailListener(private val viewModel: ChallengeAdapter) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val challenge = v!!.tag as Challenge
        viewModel.acceptListener?.onDismissClick(challenge)
    }
}
