/*
 * When the finish flag turns true, picks the next screen and hands it the final scores and the
 * challenge. It then marks the quiz finished in preferences and closes the quiz activity. The
 * opponent is found by splitting the challenge's players against the current user's id. If the
 * challenge has an invite link or the opponent has not ended, the waiting screen replaces the
 * result screen, and the opponent's phone and the link are added.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Observer
import app.messaging.ChallengePlayers
import com.bratatia.chaturdroid.feature.model.enums.QuizState
import com.bratatia.chaturdroid.feature.ui.quizresults.QuizResultActivity
import com.bratatia.chaturdroid.feature.ui.quizresults.WaitingFriendResultActivity
import app.feature.storage.prefs.PreferenceHelper

class QuizFinishObserver(private val activity: QuizActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        if (it == true) {

            var intent= Intent(activity, QuizResultActivity::class.java)

            var otherState : QuizState = QuizState.NOT_STARTED // other's state
            var otherPlayer = ChallengePlayers
                .splitPlayers(activity.getChallengeResponse()?.challenge, activity.runningQuizViewModel.userId)
                .second
            // A missing opponent counts as not started, which sends the player to the waiting
            // screen.
            otherState = otherPlayer?.state ?: QuizState.NOT_STARTED
            //case 2 : Other gets it later
            if ( activity.getChallengeResponse()?.inviteLink != null || (otherState != QuizState.ENDED)) {
                intent = Intent(activity, WaitingFriendResultActivity::class.java)
                intent.putExtra("key_other_phone", otherPlayer?.phoneNumber)
                intent.putExtra("key_invite_link", activity.getChallengeResponse()?.inviteLink)
            }

            // True only when self points strictly exceed opponent points, with null counted as 0.
            // A 5 to 5 tie gives false, and 6 to 5 gives true.
            intent.putExtra(
                "key_result",
                (activity.runningQuizViewModel.opponentPoints.value ?: 0) < (activity.runningQuizViewModel.selfPoints.value ?: 0)
            )
            intent.putExtra("key_opponent", otherPlayer as? Parcelable)
            intent.putExtra("key_category", activity.getChallengeResponse()?.challenge?.topicTag ?: "Random")
            intent.putExtra("key_self_points", (activity.runningQuizViewModel.selfPoints.value ?: 0).toLong())
            // Opponent points stay null when unknown, unlike self points, which fall back to 0.
            intent.putExtra("key_opponent_points", activity.runningQuizViewModel.opponentPoints.value?.toLong())
            intent.putExtra("key_challenge", activity.getChallengeResponse()?.challenge as Parcelable)
            PreferenceHelper.setBoolean(activity, PreferenceHelper.KEY_QUIZ_FINISHED, true)

            activity.startActivity(intent)
            activity.finish()
        }
    }

}
