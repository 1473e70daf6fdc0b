package com.bratatia.photochooser.bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratatia.photochooser.StyleIds

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The dialog takes its theme from ta(), so a subclass can change the theme by overriding
        // ta().
        return BottomSheetDialog(ma(), ta())
    }

    override fun ta(): Int {
        // Every subclass uses this theme unless it overrides ta().
        return StyleIds.BottomSheetDialogTheme
    }

    override fun W() {
        super.W()
    }
}
