/*
 * On subscription, posts a loading Resource to the view model's result state; postValue allows
 * this from whatever thread the subscription happens on.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import app.network.api.Resource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowLoadingConsumer2(private val viewModel: RunningContestViewModel, private val answer: String?, private val questionText: String?) : Consumer<Disposable> {
  override fun accept(disposable: Disposable) {
    viewModel.peekResultState().postValue(Resource.loading())
  }
}
