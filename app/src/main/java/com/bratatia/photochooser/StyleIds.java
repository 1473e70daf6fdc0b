package com.bratatia.photochooser;

import com.bratatia.chaturdroid.feature.R;

/**
 * The photo chooser's style ids.
 */
public final class StyleIds {
    public static final int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
}
