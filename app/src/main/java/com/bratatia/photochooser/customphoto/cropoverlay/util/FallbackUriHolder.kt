package com.bratatia.photochooser.customphoto.cropoverlay.util

import android.net.Uri
import android.provider.MediaStore

/**
 * Where the camera saves its photo when external storage is not mounted: the device's internal image
 * store.
 */
object FallbackUriHolder {
    val uri: Uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI
}
