/*
 * Reacts to challengeLiveData: a non-null response starts the countdown video and clears the
 * notifications of that challenge, while a null value finishes StartingQuizActivity.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.model.ChallengeResponse

internal class ChallengeResponseObserver(private val activity: StartingQuizActivity) : Observer<ChallengeResponse?> {
    override fun onChanged(challengeResponse: ChallengeResponse?) {
        if (challengeResponse != null) {
            activity.playCountdownVideo(challengeResponse)
            activity.startingQuizViewModel.removeChallengeNotifications(
                challengeResponse.challenge?.id!!
            )

        }else activity.finish()
    }
}
