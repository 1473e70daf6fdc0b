/*
 * Sets communityLiveData to each response's data, or to null when the response or its data is
 * null. Setting value directly needs the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.bratatia.chaturdroid.feature.model.CommunityModel
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal class CommunityConsumer(private val viewModel: HomeViewModel): Consumer<RequestResponse<CommunityModel>> {
    override fun accept(it: RequestResponse<CommunityModel>?) {
        viewModel.communityLiveData.value = it?.data
    }
}
