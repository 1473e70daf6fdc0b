/*
 * Handles the three choices of the photo chooser sheet for ProfileFragment. Delete asks the home
 * view model to remove the photo and shows the default drawable at once. Gallery and camera both
 * launch with request code 17, which ProfileFragment.onActivityResult matches in order to display
 * and upload the picked image.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.widget.ImageView
import app.databinding.ViewIds
import app.resources.DrawableResources
import com.bratatia.photochooser.ImageSourceType
import com.bratatia.photochooser.PhotoChooserLauncher
import com.bratatia.photochooser.bottomsheet.ChooserActions

class PhotoChooserListener(private val fragment: ProfileFragment) : ChooserActions {

    override fun onDelete() {
        fragment.homeViewModel.deleteProfilePhoto()
        fragment.requireView().findViewById<ImageView>(ViewIds.profilePic)
            .setImageResource(DrawableResources.ic_def_user_red)
    }

    override fun onGallery() {
        val intent = PhotoChooserLauncher.factory.createIntent(
            fragment.context,
            ImageSourceType.GALLERY
        )
        // createIntent may return null, and in that case nothing is launched.
        intent?.let {
            fragment.startActivityForResult(it, 17)
        }
    }

    override fun onCamera() {
        val intent = PhotoChooserLauncher.factory.createIntent(
            fragment.context,
            ImageSourceType.CAMERA
        )
        intent?.let {
            fragment.startActivityForResult(it, 17)
        }
    }
}
