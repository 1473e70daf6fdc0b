/*
 * On a failed Play services task, sets loadingLiveData to false and messageLiveData to an empty
 * string, as the failure branch of RemoveCompleteListener does.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.google.android.gms.tasks.OnFailureListener

internal class ResetStateFailureListener(private val viewModel: HomeViewModel): OnFailureListener {
    override fun onFailure(exception: Exception) {
        with(viewModel) {
            loadingLiveData.value = false
            messageLiveData.value = ""
        }
    }
}
