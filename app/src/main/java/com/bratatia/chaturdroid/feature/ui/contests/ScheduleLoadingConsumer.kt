/*
 * Sets loading when the delayed score fetch is subscribed, so the flag also covers the wait before
 * the request.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ScheduleLoadingConsumer(private val viewModel: ContestsViewModel) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        viewModel.loading.setValue(true)
    }
}
