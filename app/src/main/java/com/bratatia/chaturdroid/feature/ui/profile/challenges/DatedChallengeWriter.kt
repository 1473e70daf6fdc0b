package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.enums.ChallengeStatus
import io.reactivex.functions.Function
import java.util.Date

internal class DatedChallengeWriter(private val viewModel: ChallengesViewModel) :
    Function<String, h.b.h_2<com.google.firebase.firestore.z>> {
    /**
     * Unlike PendingChallengeWriter, filters the challenged side, requires NOT_STARTED state, and
     * uses a Date taken per call.
     */
    override fun apply(userId: String) = g.a.q.a(
        viewModel.authenticator.firebaseFirestore.a("challenges")
            .a(viewModel.challengedIdKey, userId)
            .a(viewModel.challengedStateKey, "NOT_STARTED")
            .b(viewModel.validTillKey, Date())
            .a(viewModel.statusKey, ChallengeStatus.PENDING.name)
    )
}
