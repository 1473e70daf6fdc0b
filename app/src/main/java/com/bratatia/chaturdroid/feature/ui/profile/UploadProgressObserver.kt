/*
 * Shows the image upload progress bar while the observed flag is true, and hides it with GONE when
 * the flag is false or null.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import androidx.lifecycle.Observer
import app.databinding.ViewIds

internal class UploadProgressObserver(private val fragment: ProfileFragment) : Observer<Boolean> {
    override fun onChanged(isUploading: Boolean?) {
        if (isUploading == true) {
            fragment.view?.findViewById<android.widget.ProgressBar>(ViewIds.imageUploadProgress)?.visibility = android.view.View.VISIBLE //Loader on
        } else {
            fragment.view?.findViewById<android.widget.ProgressBar>(ViewIds.imageUploadProgress)?.visibility = android.view.View.GONE //Loader off
        }
    }
}
