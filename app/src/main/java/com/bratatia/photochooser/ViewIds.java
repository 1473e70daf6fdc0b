package com.bratatia.photochooser;

/**
 * The photo chooser's view ids: the same ids as app.databinding.ViewIds holds.
 */
public final class ViewIds {
    public static final int imgImage = app.databinding.ViewIds.imgImage;
    public static final int btnGallery = app.databinding.ViewIds.btnGallery;
    public static final int btnCamera = app.databinding.ViewIds.btnCamera;
    public static final int btnDelete = app.databinding.ViewIds.btnDelete;
    public static final int textView3 = app.databinding.ViewIds.textView3;
}
