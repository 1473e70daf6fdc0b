/*
 * On a successful prize-distribution request, clears loading and publishes the response's data to
 * the view model's prizeDistribution LiveData.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import com.bratatia.chaturdroid.feature.model.PrizeDistribution
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal class PrizeSuccessConsumer(private val viewModel: ContestsViewModel) : Consumer<RequestResponse<PrizeDistribution>> {

    override fun accept(t: RequestResponse<PrizeDistribution>) {
        viewModel.loading.setValue(false)
        viewModel.prizeDistribution.setValue(t.data)
    }
}
