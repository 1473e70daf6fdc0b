/*
 * On click, and only when the activity has an image path, runs saveCroppedImageOf on a background
 * thread with Anko's doAsync.
 */
package com.bratatia.photochooser

import android.view.View
import org.jetbrains.anko.doAsync

internal class DeletePhotoClickListener(private val activity : PhotoChooserActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        PhotoChooserActivity.getImagePath(activity)?.apply {
            activity.doAsync {
                PhotoChooserActivity.saveCroppedImageOf(activity)
            }
        }
    }

}
