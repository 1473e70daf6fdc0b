package com.bratatia.chaturdroid.feature.ui.home

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bratatia.chaturdroid.feature.application.Log2

/**
 * Listener on Download URL continuation task finishing
 * The resulting URL is posted to the message live data.
 *
 * @param viewModel
 */
internal class UploadUrlCompleteListener(private val viewModel: HomeViewModel)
    : OnCompleteListener<Uri> {

    /**
     * Both the success and failure paths clear the loading flag, so the progress state always
     * ends.
     */
    override fun onComplete(task: Task<Uri>) {
        if (task.isSuccessful) {
            // The result may be null. The log then shows "null" and a null message is posted.
            val downloadUri: Uri? = task.result
            Log2.warning(viewModel.tag, downloadUri.toString())
            viewModel.messageLiveData.postValue(downloadUri?.toString())
            viewModel.loadingLiveData.postValue(false)
        } else {
            // Handle failures
            viewModel.loadingLiveData.postValue(false)
            viewModel.messageLiveData.postValue("")
        }
    }
}
