package com.bratatia.photochooser.customphoto.customcropper

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.bratatia.photochooser.customphoto.cropoverlay.edge.CropOverlayEdges

/**
 * An image the user pans (drag) and zooms (pinch, or a double tap between the minimum and the medium
 * scale) under a fixed crop frame: the image always covers the frame that the bounds provider gives, and
 * its scale stays between the minimum and the maximum. The frame's edges are this view's own bounds.
 */
class Cropper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** The crop frame, in this view's coordinates. */
    interface ImageBoundsProvider {
        fun getImageBounds(): Rect
    }

    private var cropBoundsProvider: ImageBoundsProvider? = null
    private var minimumScale = 1f
    private var mediumScale = 2f
    private var maximumScale = 3f
    private val drawMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(currentScale() * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            drawMatrix.postTranslate(-distanceX, -distanceY)
            keepFrameCovered()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoomTo(if (currentScale() < mediumScale) mediumScale else minimumScale, e.x, e.y)
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setCropBoundsProvider(provider: ImageBoundsProvider) {
        cropBoundsProvider = provider
    }

    fun setMinimumScale(scale: Float) {
        minimumScale = scale
    }

    fun setMediumScale(scale: Float) {
        mediumScale = scale
    }

    fun setMaximumScale(scale: Float) {
        maximumScale = scale
    }

    /** Shows the image at this scale, centred. */
    fun setScale(scale: Float) {
        val image = drawable ?: return
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate((width - image.intrinsicWidth * scale) / 2, (height - image.intrinsicHeight * scale) / 2)
        keepFrameCovered()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        CropOverlayEdges.LEFT.setCoordinate(0f)
        CropOverlayEdges.TOP.setCoordinate(0f)
        CropOverlayEdges.RIGHT.setCoordinate(w.toFloat())
        CropOverlayEdges.BOTTOM.setCoordinate(h.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        return true
    }

    private fun currentScale() = FloatArray(9).also(drawMatrix::getValues)[Matrix.MSCALE_X]

    private fun zoomTo(scale: Float, focusX: Float, focusY: Float) {
        val factor = scale.coerceIn(minimumScale, maximumScale) / currentScale()
        drawMatrix.postScale(factor, factor, focusX, focusY)
        keepFrameCovered()
    }

    /** Moves the image back over the frame where the frame would show past an edge of it. */
    private fun keepFrameCovered() {
        val image = drawable ?: return
        val bounds = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
        drawMatrix.mapRect(bounds)
        val frame = RectF(cropBoundsProvider?.getImageBounds() ?: Rect(0, 0, width, height))
        drawMatrix.postTranslate(shift(bounds.left, bounds.right, frame.left, frame.right),
            shift(bounds.top, bounds.bottom, frame.top, frame.bottom))
        imageMatrix = drawMatrix
        invalidate()
    }

    private fun shift(start: Float, end: Float, frameStart: Float, frameEnd: Float) = when {
        end - start < frameEnd - frameStart -> (frameStart + frameEnd - start - end) / 2
        start > frameStart -> frameStart - start
        end < frameEnd -> frameEnd - end
        else -> 0f
    }
}
