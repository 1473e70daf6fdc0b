/*
 * Handles the outcome of a profile image upload. An empty URL shows an error snackbar, while a
 * non-empty one shows a success snackbar and is saved as the user's image. Either way, the home
 * view model's messageLiveData is cleared afterwards.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.resources.StringResources
import app.messaging.UiHelpers
import com.bratatia.chaturdroid.feature.model.UserDetails

internal class ProfileImageObserver(private val fragment: ProfileFragment) : Observer<String> {
    override fun onChanged(downloadUrl: String?) {
        // A null URL returns at once, so no snackbar appears and messageLiveData is not reset.
        if (downloadUrl == null) return
        if (android.text.TextUtils.isEmpty(downloadUrl)) { //if downloadUrl is empty
            (fragment.activity as? AppCompatActivity)?.let {
                UiHelpers.showErrorSnackbar(it, fragment.getString(StringResources.prifile_img_failed))
            }
        } else { //Success
            (fragment.activity as? AppCompatActivity)?.let {
                UiHelpers.showSnackbar(it, fragment.getString(StringResources.prifile_img_success))
            }

            // Only the profile image url is set on the update
            fragment.userDetailViewModel.saveUserDetails(
                    UserDetails(null, null, null, null, null, null, null, null,
                            null, null, null, downloadUrl, null, null,
                            null, null, null, null, null, null,
                            null, null, null, null, null, null)
            )
        }
        // Reset the uploaded image url in the home view model
        fragment.homeViewModel.messageLiveData.value = null
    }
}
