package com.bratatia.photochooser.bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratatia.photochooser.StyleIds

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The dialog takes its theme from getTheme(), so a subclass can change the theme by overriding
        // getTheme().
        return BottomSheetDialog(requireContext(), getTheme())
    }

    override fun getTheme(): Int {
        // Every subclass uses this theme unless it overrides getTheme().
        return StyleIds.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
