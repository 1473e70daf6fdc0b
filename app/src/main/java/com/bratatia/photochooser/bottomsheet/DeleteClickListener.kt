package com.bratatia.photochooser.bottomsheet

import android.view.View

internal class DeleteClickListener(private val owner: ChooserBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        owner.listener?.onDelete()
        // dismiss() runs even when no listener is set.
        owner.dismiss()
    }
}
