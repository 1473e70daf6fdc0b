/*
 * Completes a Play services task by setting loadingLiveData to false. messageLiveData gets
 * "removed" on success and an empty string on failure.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class RemoveCompleteListener(private val viewModel: HomeViewModel): OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful){
            // On success the message is set before loading is cleared; on failure the order is
            // reversed.
            viewModel.messageLiveData.value = "removed"
            viewModel.loadingLiveData.value = false
        }
        else {
            with(viewModel){
                loadingLiveData.value = false
                messageLiveData.value = ""
            }
        }
    }
}
