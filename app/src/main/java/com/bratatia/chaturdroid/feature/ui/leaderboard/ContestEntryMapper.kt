package com.bratatia.chaturdroid.feature.ui.leaderboard

import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.model.LeaderBoardEntry
import h.b.h_2
import io.reactivex.functions.Function

internal class ContestEntryMapper(
    val viewModel: LeaderBoardViewModel
) : Function<DocumentSnapshot, h_2<LeaderBoardEntry>> {

    /**
     * Only an existing snapshot reaches entryConverter; a missing document takes the h_2.b()
     * branch.
     */
    override fun apply(t: DocumentSnapshot): h_2<LeaderBoardEntry> {
        return if (t.exists()) {
            val entry = viewModel.entryConverter.apply(t)
            h_2.a(entry)
        } else {
            h_2.b()
        }
    }
}
