package com.bratatia.photochooser.bottomsheet

import android.view.View

internal class GalleryClickListener(private val owner: ChooserBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        owner.listener?.onGallery()
        // dismiss() runs even when no listener is set.
        owner.dismiss()
    }
}
