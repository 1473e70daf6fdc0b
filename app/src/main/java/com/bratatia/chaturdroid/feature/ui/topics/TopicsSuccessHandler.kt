package com.bratatia.chaturdroid.feature.ui.topics

import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.TopicModel
import h.b.d.f_2

internal class TopicsSuccessHandler(private val viewModel: TopicsViewModel) :
    f_2<RequestResponse<List<TopicModel>>> {
    override fun accept(response: RequestResponse<List<TopicModel>>) {
        viewModel.loading.a(false)
        viewModel.topicsLiveData.a(response.data)
    }
}
