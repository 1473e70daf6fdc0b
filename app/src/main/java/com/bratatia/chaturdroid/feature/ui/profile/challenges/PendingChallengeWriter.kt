/*
 * Turns a user id into a one-shot Firestore query on the challenges collection for PENDING
 * challenges where that user is the challenger and the validity time is still ahead.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.google.firebase.Timestamp
import com.bratatia.chaturdroid.feature.model.enums.ChallengeStatus
import com.google.firebase.firestore.QuerySnapshot
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class PendingChallengeWriter(private val viewModel: ChallengesViewModel) :
    Function<String, Maybe<QuerySnapshot>> {
    /**
     * Timestamp.now() is read on every apply call, so each lookup uses its own cutoff.
     */
    override fun apply(userId: String) = RxFirestore.getCollection(
        viewModel.authenticator.getFirestore().collection("challenges")
            .whereEqualTo(viewModel.challengerIdKey, userId)
            .whereGreaterThan(viewModel.validTillKey, Timestamp.now())
            .whereEqualTo(viewModel.statusKey, ChallengeStatus.PENDING.name)
    )
}
