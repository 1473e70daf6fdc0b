package com.bratatia.photochooser

/**
 * Declares no members and is used only as a type.
 */
interface PhotoChooserListener
