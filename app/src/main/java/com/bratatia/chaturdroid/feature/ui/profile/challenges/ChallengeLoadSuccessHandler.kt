/*
 * Sets each loaded Challenge directly on the view model's challenges LiveData; setting value this
 * way must happen on the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.Challenge
import io.reactivex.functions.Consumer

internal class ChallengeLoadSuccessHandler(private val viewModel: ChallengesViewModel) :
    Consumer<Challenge> {
    override fun accept(challenge: Challenge) {
        viewModel.challenges.value = challenge
    }
}
