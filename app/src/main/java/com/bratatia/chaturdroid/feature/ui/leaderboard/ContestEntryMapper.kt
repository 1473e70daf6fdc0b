/*
 * Maps each Firestore snapshot of a contest document to at most one LeaderBoardEntry, using the
 * view model's shared entryConverter, for the flatMap in loadContestEntry.
 */
package com.bratatia.chaturdroid.feature.ui.leaderboard

import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.model.LeaderBoardEntry
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class ContestEntryMapper(
    val viewModel: LeaderBoardViewModel
) : Function<DocumentSnapshot, Flowable<LeaderBoardEntry>> {

    /**
     * Only an existing snapshot reaches entryConverter; a missing document takes the Flowable.empty()
     * branch.
     */
    override fun apply(t: DocumentSnapshot): Flowable<LeaderBoardEntry> {
        return if (t.exists()) {
            val entry = viewModel.entryConverter.apply(t)
            Flowable.just(entry)
        } else {
            // An empty Flowable emits nothing, so a missing document leaves contestEntryLiveData
            // holding its previous value.
            Flowable.empty()
        }
    }
}
