package com.bratatia.chaturdroid.feature.ui.profile.challenges

internal class ChallengesViewModelFactoryLambda(val fragment: ReceivedChallengesFragment) :
    () -> GiveChallengeSuccessHandler {
    /**
     * Each call builds a new GiveChallengeSuccessHandler around this instance; nothing is reused.
     */
    override fun invoke(): GiveChallengeSuccessHandler {
        return GiveChallengeSuccessHandler(this)
    }

}
