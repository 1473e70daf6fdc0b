package com.bratatia.chaturdroid.feature.ui.quizresults

import androidx.lifecycle.Observer
import io.reactivex.disposables.Disposable
import app.messaging.ChallengePlayers
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.enums.QuizState

internal class ChallengeStateObserver constructor(
    private val activity: WaitingFriendResultActivity,
    private val disposable: Disposable
) : Observer<Challenge> {

    /**
     * Updates matching neither branch leave the observation running until a later one does.
     */
    override fun onChanged(t: Challenge?) {
        val splitPlayers =
            ChallengePlayers.splitPlayers(t, activity.userChallengesViewModel.authenticator.getCurrentUserId())

        //if challenged has not started
        when {
            // The opponent has not started yet, so fall back to the share redirect and stop
            // observing when there is a link to share; a friend without one is waited for.
            t?.challenged?.state == QuizState.NOT_STARTED -> {
                activity.scheduleRedirect()
                if (activity.inviteLink != null) disposable.dispose()
            }
            // The other player has finished, so show the results and stop observing.
            splitPlayers.second?.state == QuizState.ENDED -> {
                activity.openQuizResult(t!!)
                if (!disposable.isDisposed) disposable.dispose()
            }
        }
    }
}
