package com.bratatia.chaturdroid.feature.ui.topics

import com.bratatia.chaturdroid.feature.application.Log2
import h.b.d.f_2

internal class TopicsErrorHandler(private val viewModel: TopicsViewModel) : f_2<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.loading.a(false)
        Log2.verboseWithError(viewModel.tag, e.message?:e.toString()+" No Message", e)
    }
}
