package com.bratatia.chaturdroid.feature.ui.profile.challenges

internal class ChallengesViewModelFactoryLambda(val fragment: ReceivedChallengesFragment) :
    () -> QuizStartListener {
    /**
     * Each call builds a new QuizStartListener around the fragment; nothing is reused.
     */
    override fun invoke(): QuizStartListener {
        return QuizStartListener(fragment)
    }

}
