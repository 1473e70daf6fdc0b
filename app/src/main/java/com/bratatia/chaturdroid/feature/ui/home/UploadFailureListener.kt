package com.bratatia.chaturdroid.feature.ui.home

import com.google.android.gms.tasks.OnFailureListener

/**
 * Listener to Upload task of Picture
 * This invoked on failure of the Profile Picture upload.
 *
 * @param viewModel
 */
internal class UploadFailureListener(private val viewModel: HomeViewModel)
    : OnFailureListener {

    /**
     * Runs only for a failed upload. Clearing the loading flag stops any progress display.
     */
    override fun onFailure(exception: Exception) {
        // Handle unsuccessful uploads
        viewModel.loadingLiveData.postValue(false)
        // Posts the same value as the failure branch of UploadUrlCompleteListener.
        viewModel.messageLiveData.postValue("")
    }
}
