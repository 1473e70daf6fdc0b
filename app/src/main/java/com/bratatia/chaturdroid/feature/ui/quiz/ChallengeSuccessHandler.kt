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
        // Points are published only for a completed challenge; otherwise the live data keep their
        // earlier values.
        if (challenge.status == ChallengeStatus.COMPLETED.name) {
            val (challengingPlayer, challengeeOpponent) =
                ChallengePlayers.split(challenge, viewModel.session.userId)
            // A missing player or missing points sets the value to null.
            viewModel.pointsLiveData.value = challengingPlayer?.points?.toInt()
            viewModel.opponentPointsLiveData.value = challengeeOpponent?.points?.toInt()
        }
        // This runs for every status, completed or not.
        viewModel.updateAfterChallenge()
        // Dispose the subscription unless it is already disposed
        if (viewModel.disposable?.isDisposed != true) {
            viewModel.disposable?.dispose()
        }
    }
}
