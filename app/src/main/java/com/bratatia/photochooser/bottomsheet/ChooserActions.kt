/*
 * Callbacks that the chooser bottom sheet sends for its gallery, camera and delete buttons.
 */
package com.bratatia.photochooser.bottomsheet

interface ChooserActions {

    fun onGallery()
    fun onCamera()
    fun onDelete()
}
