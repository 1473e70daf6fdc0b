package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.google.firebase.Timestamp
import com.bratatia.chaturdroid.feature.model.enums.ChallengeStatus
import io.reactivex.functions.Function

internal class PendingChallengeWriter(private val viewModel: ChallengesViewModel) :
    Function<String, h.b.h_2<com.google.firebase.firestore.z>> {
    /**
     * Filters the challenges collection on this user as challenger, validTillKey against
     * Timestamp.now() taken per call, and PENDING status.
     */
    override fun apply(userId: String) = g.a.q.a(
        viewModel.authenticator.firebaseFirestore.a("challenges")
            .a(viewModel.challengerIdKey, userId)
            .b(viewModel.validTillKey, Timestamp.now())
            .a(viewModel.statusKey, ChallengeStatus.PENDING.name)
    )
}
