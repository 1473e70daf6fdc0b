/*
 * Loads the activity's source image into the image view; when built with visible true, it also
 * shows that view and finishes the activity with a result of true.
 */
package com.bratatia.photochooser

import android.widget.ImageView

internal class PhotoBitmapUpdater : Runnable {

    private val activity: PhotoChooserActivity
    private val visible :Boolean

    constructor(p: PhotoChooserActivity, visible : Boolean) {
        activity = p
        this.visible = visible
    }

    override fun run() {
        val view = activity.findViewById<ImageView>(ViewIds.imgImage)
        view.setImageBitmap(PhotoChooserActivity.loadBitmapFor(activity, PhotoChooserActivity.getSourceUri(activity)))
        if(visible) {
            activity.showImageView()
            activity.finishWithResult(true)
        }
    }


}
