/*
 * Rx action that publishes a fixed option list to LiveData when run; setting value directly must
 * happen on the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.model.ContestOption
import io.reactivex.functions.Action

class SetValueAction(private val liveData: MutableLiveData<List<ContestOption>>, private val list: List<ContestOption>) : Action {
  override fun run(){
    liveData.value = list
  }
}
