/*
 * The source the chooser takes its image from; the launcher sends the name as an intent extra.
 */
package com.bratatia.photochooser

enum class ImageSourceType {
    GALLERY,
    CAMERA
}
