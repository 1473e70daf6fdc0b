package com.bratatia.photochooser

/**
 * The steps of the photo chooser's flow, as PhotoChooserActivity carries them out.
 */
interface PhotoChooserListener {
    fun startCameraFlow()
    fun requestCameraPermission()
    fun requestStoragePermission()
    fun openGallery()
    fun initTempFile()
    fun showImageView()
    fun setupViews()
    fun adjustLayout()
    fun handleAction(action: String)
    fun showCropper()
}
