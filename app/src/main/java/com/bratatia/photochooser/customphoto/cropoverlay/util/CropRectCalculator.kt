package com.bratatia.photochooser.customphoto.cropoverlay.util

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View

object CropRectCalculator {
    /**
     * Where the bitmap lies in the view's coordinates when it is fitted into the view and centred; a
     * capture of the whole view lies on the view's own bounds.
     */
    fun getImageBounds(bitmap: Bitmap, view: View): RectF {
        val scale = Math.min(view.width.toFloat() / bitmap.width, view.height.toFloat() / bitmap.height)
        val width = bitmap.width * scale
        val height = bitmap.height * scale
        val left = (view.width - width) / 2
        val top = (view.height - height) / 2
        return RectF(left, top, left + width, top + height)
    }
}
