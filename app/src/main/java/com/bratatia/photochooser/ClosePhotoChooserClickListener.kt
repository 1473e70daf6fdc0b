/*
 * On any click, cancels the photo chooser through the activity's finishWithCancel().
 */
package com.bratatia.photochooser

import android.view.View

internal class ClosePhotoChooserClickListener(private val activity : PhotoChooserActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finishWithCancel()
    }
}
