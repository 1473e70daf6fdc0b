package com.bratatia.chaturdroid.feature.ui.topics

import androidx.lifecycle.s
import app.network.api.TopicApi
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import com.bratatia.chaturdroid.feature.model.TopicModel

class TopicsViewModel(private val topicsApiService: TopicApi) : BaseViewModel() {

    internal val tag = "TopicsViewModel"
    internal val topicsLiveData = s<List<TopicModel>>()

    fun getTopics(): s<List<TopicModel>> {
        return topicsLiveData
    }

    fun loadTopics(language: String) {
        compositeDisposable.b(topicsApiService.getTopics(language)
            .b(h.b.h.b_2.b())
            .a(h.b.a.b.b_2.a())
            .b(LoadingConsumer(this))
            .a(TopicsSuccessHandler(this),
                TopicsErrorHandler(this)))
    }
}
