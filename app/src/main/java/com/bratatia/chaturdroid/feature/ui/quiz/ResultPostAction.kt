package com.bratatia.chaturdroid.feature.ui.quiz

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Action

internal class ResultPostAction(
    private val liveData: MutableLiveData<Map<String, BreakdownDetails>>,
    private val values: Map<String, BreakdownDetails>
) :
    Action {
    override fun run() {
        // Replaces the current map with the one given at construction; needs main thread.
        liveData.value = values
    }
}
