/*
 * Reports the crop overlay's current edge coordinates to the cropper as an integer Rect, through
 * one shared instance.
 */
package com.bratatia.photochooser

import android.graphics.Rect
import com.bratatia.photochooser.customphoto.cropoverlay.edge.CropOverlayEdges
import com.bratatia.photochooser.customphoto.customcropper.Cropper

internal class CropBoundsProvider : Cropper.ImageBoundsProvider {

    companion object {
        val instance = CropBoundsProvider()
    }

    override fun getImageBounds(): Rect {

        // Each edge is read when this is called and cut by toInt(), so a coordinate of 10.9
        // becomes 10.
        return Rect(
                CropOverlayEdges.LEFT.getCoordinate().toInt(),
                CropOverlayEdges.TOP.getCoordinate().toInt(),
                CropOverlayEdges.RIGHT.getCoordinate().toInt(),
                CropOverlayEdges.BOTTOM.getCoordinate().toInt()
        )
    }

}
