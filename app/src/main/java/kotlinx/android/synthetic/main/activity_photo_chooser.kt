/*
 * Gives any Activity typed access to the photo chooser layout's views, with each getter running
 * findViewById again on every read.
 */
package kotlinx.android.synthetic.main.activity_photo_chooser

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewIds
import com.bratatia.photochooser.customphoto.customcropper.Cropper

val Activity.imgImage: ImageView get() = findViewById(ViewIds.imgImage)
val Activity.cropperView: Cropper get() = findViewById(ViewIds.cropperView)
val Activity.cropOverlayView: View get() = findViewById(ViewIds.cropOverlayView)
val Activity.circle_overlay: View get() = findViewById(ViewIds.circle_overlay)
/**
 * Only buttonDone and buttonCancel may be null; the other getters' non-null types make a missing
 * view throw.
 */
val Activity.buttonDone: View? get() = findViewById(ViewIds.buttonDone)
val Activity.buttonCancel: View? get() = findViewById(ViewIds.buttonCancel)
val Activity.chooserContainer: ConstraintLayout get() = findViewById(ViewIds.chooserContainer)
