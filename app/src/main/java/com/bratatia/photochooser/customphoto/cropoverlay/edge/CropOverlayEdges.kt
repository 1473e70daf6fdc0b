package com.bratatia.photochooser.customphoto.cropoverlay.edge

/**
 * The edges of the crop frame, in the cropper's coordinates; the cropper sets them to its own bounds
 * whenever its size changes.
 */
enum class CropOverlayEdges {
    LEFT, TOP, RIGHT, BOTTOM;

    private var coordinate = 0f

    fun getCoordinate() = coordinate

    fun setCoordinate(value: Float) {
        coordinate = value
    }

    companion object {
        fun getWidth() = RIGHT.coordinate - LEFT.coordinate

        fun getHeight() = BOTTOM.coordinate - TOP.coordinate
    }
}
