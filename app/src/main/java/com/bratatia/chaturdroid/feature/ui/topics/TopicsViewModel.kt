/*
 * Loads topics for a language from the topic API and exposes them and a loading flag as LiveData.
 * loadTopics runs the request on the IO scheduler and delivers results on the main thread. It then
 * hands them to TopicsSuccessHandler or TopicsErrorHandler, and both reset loading.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import androidx.lifecycle.MutableLiveData
import app.network.api.TopicApi
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import com.bratatia.chaturdroid.feature.model.TopicModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TopicsViewModel(private val topicsApiService: TopicApi) : BaseViewModel() {

    /**
     * Used by TopicsErrorHandler as the log tag.
     */
    internal val tag = "TopicsViewModel"
    internal val topicsLiveData = MutableLiveData<List<TopicModel>>()

    fun getTopics(): MutableLiveData<List<TopicModel>> {
        return topicsLiveData
    }

    fun getLoading() = loading

    fun loadTopics(language: String) {
        // Adding the subscription to compositeDisposable ties its lifetime to the view model.
        // LoadingConsumer runs when the subscription starts.
        compositeDisposable.add(topicsApiService.getTopics(language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoadingConsumer(this))
            .subscribe(TopicsSuccessHandler(this),
                TopicsErrorHandler(this)))
    }
}
