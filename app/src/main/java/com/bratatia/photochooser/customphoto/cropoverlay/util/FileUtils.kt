package com.bratatia.photochooser.customphoto.cropoverlay.util

import android.net.Uri
import java.io.File
import java.io.InputStream
import java.io.OutputStream

object FileUtils {
    /** A file uri for the path, or null when there is no path. */
    fun getImageUri(path: String?): Uri? = path?.let { Uri.fromFile(File(it)) }

    /** Copies everything left in the input to the output; neither is closed. */
    fun copyStream(input: InputStream, output: OutputStream) {
        input.copyTo(output)
    }
}
