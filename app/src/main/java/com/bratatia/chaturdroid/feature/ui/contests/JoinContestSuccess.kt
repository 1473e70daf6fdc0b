/*
 * Delivers the contest returned by the join call to contestJoin when joinFlag is true, and
 * otherwise (false or null) to contestDetails, after clearing loading.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal class JoinContestSuccess(private val viewModel: ContestsViewModel, private val joinFlag : Boolean?) : Consumer<RequestResponse<ContestModel>> {

    override fun accept(t: RequestResponse<ContestModel>) {
        viewModel.loading.setValue(false)

        if(joinFlag == true){
            viewModel.contestJoin.setValue(t.data)
        }else{
            viewModel.contestDetails.setValue(t.data)

        }
    }

}
