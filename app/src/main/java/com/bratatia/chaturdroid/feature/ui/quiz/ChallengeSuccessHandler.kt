/*
 * Handles each emitted Challenge by copying both players' points into the view model once it is
 * completed, then scheduling the quiz finish and disposing the challenge subscription.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import app.messaging.ChallengePlayers
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.Player
import com.bratatia.chaturdroid.feature.model.enums.ChallengeStatus
import io.reactivex.functions.Consumer

internal class ChallengeSuccessHandler(
    private val viewModel: RunningQuizViewModel
) : Consumer<Challenge> {

    override fun accept(challenge: Challenge) {
        if (challenge.status == ChallengeStatus.COMPLETED.name) {
            val (challengingPlayer, challengeeOpponent) =
                ChallengePlayers.splitPlayers(challenge, viewModel.userId)
            // A null player or null points sets the value to null; otherwise points are truncated
            // to Int.
            viewModel.selfPoints.value = challengingPlayer?.points?.toInt()
            viewModel.opponentPoints.value = challengeeOpponent?.points?.toInt()
        }
        // Runs for every status, not only COMPLETED.
        viewModel.scheduleQuizFinish()
        // Dispose the subscription unless it is already disposed
        if (viewModel.challengeDisposable?.isDisposed != true) {
            viewModel.challengeDisposable?.dispose()
        }
    }
}
