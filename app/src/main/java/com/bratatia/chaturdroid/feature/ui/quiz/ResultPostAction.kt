/*
 * Action that sets a prepared option map on a LiveData when run; it uses setValue, so it must run
 * on the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.model.QuizOption
import io.reactivex.functions.Action

internal class ResultPostAction(
    private val liveData: MutableLiveData<Map<String, QuizOption>>,
    private val values: Map<String, QuizOption>
) :
    Action {
    override fun run() {
        liveData.value = values
    }
}
