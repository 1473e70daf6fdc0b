/*
 * Runs the score fetch for its stored contest id once the scheduled delay completes.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import io.reactivex.functions.Action

internal class ScheduleScoreFetchAction(private val viewModel: ContestsViewModel, private val contestId: String) : Action {

    override fun run() {
        viewModel.fetchContestScore(contestId)
    }
}
