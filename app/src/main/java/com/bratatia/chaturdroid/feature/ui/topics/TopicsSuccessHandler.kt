/*
 * Success path of the topics request: clears the loading flag, then publishes the response's topic
 * list to observers of topicsLiveData.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.TopicModel
import io.reactivex.functions.Consumer

internal class TopicsSuccessHandler(private val viewModel: TopicsViewModel) :
    Consumer<RequestResponse<List<TopicModel>>> {
    override fun accept(response: RequestResponse<List<TopicModel>>) {
        viewModel.loading.value = false
        // Setting value directly works here because loadTopics delivers results on the main
        // thread.
        viewModel.topicsLiveData.value = response.data
    }
}
