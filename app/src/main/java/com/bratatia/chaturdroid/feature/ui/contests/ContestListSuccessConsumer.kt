/*
 * Delivers a fetched contest list to one of the view model's lists, chosen by the list type this
 * consumer was built with, and clears the loading flag first.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal class ContestListSuccessConsumer(private val viewModel: ContestsViewModel,
                                 private val contestListType: String) : Consumer<RequestResponse<List<ContestModel>>> {

    override fun accept(t: RequestResponse<List<ContestModel>>) {
        viewModel.loading.setValue(false)
        // Types are matched in groups, so "UPCOMING_PAID" goes to upcomingContests; a type not
        // listed here updates no list and only clears loading.
        when(contestListType){
            "TODAY", "TODAY_PAID", "TODAY_ALL" -> viewModel.todayContests.setValue(t.data)
            "UPCOMING", "UPCOMING_PAID", "UPCOMING_ALL" -> viewModel.upcomingContests.setValue(t.data)
            "PAST" -> viewModel.pastContests.setValue(t.data)
        }
    }
}
