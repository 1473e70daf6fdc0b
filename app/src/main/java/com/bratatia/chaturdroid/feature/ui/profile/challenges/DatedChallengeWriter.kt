/*
 * Turns a user id into a Maybe of Firestore query results from the challenges collection. It
 * matches documents where the user is the challenged side, the challenged state is NOT_STARTED,
 * validTillKey is after the current Date and the status is PENDING. The field names come from the
 * view model's key properties.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.enums.ChallengeStatus
import com.google.firebase.firestore.QuerySnapshot
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.Maybe
import io.reactivex.functions.Function
import java.util.Date

/**
 * Holds only the view model, whose authenticator and keys are read again on each apply call.
 */
internal class DatedChallengeWriter(private val viewModel: ChallengesViewModel) :
    Function<String, Maybe<QuerySnapshot>> {
    /**
     * Unlike PendingChallengeWriter, filters the challenged side, requires NOT_STARTED state, and
     * uses a Date taken per call.
     */
    override fun apply(userId: String) = RxFirestore.getCollection(
        viewModel.authenticator.getFirestore().collection("challenges")
            .whereEqualTo(viewModel.challengedIdKey, userId)
            .whereEqualTo(viewModel.challengedStateKey, "NOT_STARTED")
            .whereGreaterThan(viewModel.validTillKey, Date())
            .whereEqualTo(viewModel.statusKey, ChallengeStatus.PENDING.name)
    )
}
