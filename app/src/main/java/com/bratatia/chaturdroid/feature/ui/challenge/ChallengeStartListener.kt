/*
 * Runs when the countdown video ends: with a response it opens QuizActivity carrying it under
 * key_challenge, first filling a missing topic tag from the Category extra; with or without one it
 * then finishes StartingQuizActivity.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import android.content.Intent
import android.media.MediaPlayer
import com.bratatia.chaturdroid.feature.model.ChallengeResponse
import com.bratatia.chaturdroid.feature.ui.quiz.QuizActivity
import app.messaging.UiHelpers

internal class ChallengeStartListener(
    private val activity: StartingQuizActivity,
    private val challengeOrNull: ChallengeResponse?
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        if (challengeOrNull != null) {
            UiHelpers.showToast(activity, "Quiz Starting..")
            val intent = Intent(activity, QuizActivity::class.java)
            // Set before putExtra so the extra carries the tag.
            if (challengeOrNull.challenge?.topicTag == null) {
                challengeOrNull.challenge?.topicTag = activity.intent.getStringExtra("Category")
            }
            intent.putExtra("key_challenge", challengeOrNull)

            activity.startActivity(intent)
        }
        activity.finish()
    }
}
