/*
 * Shows a bottom sheet with gallery, camera and delete choices. newInstance stores a flag in the
 * arguments that says whether delete is offered. onViewCreated connects each button to a click
 * listener. Each listener calls the matching ChooserActions method on listener and then dismisses
 * the sheet. onViewCreated also hides the delete button and its label when the flag is false.
 */
package com.bratatia.photochooser.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.LayoutIds
import com.bratatia.photochooser.ViewIds

class ChooserBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * The click listeners read this when a click happens, so it can be set after the sheet is
     * shown. While it is null, a click only dismisses the sheet.
     */
    var listener: ChooserActions? = null


    companion object Factory {

        fun newInstance(showDeleteButton: Boolean): ChooserBottomSheetFragment {
            val fragment = ChooserBottomSheetFragment()
            val args = Bundle()
            args.putBoolean("shaw_btn_delete", showDeleteButton)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragment_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)
        // forward the button clicks to the listener

        (view?.findViewById(ViewIds.btnGallery) as ImageView?)?.apply {
            this.setOnClickListener(GalleryClickListener(this@ChooserBottomSheetFragment))
        }

        (view?.findViewById(ViewIds.btnCamera) as ImageView?)?.apply {
            this.setOnClickListener(CameraClickListener(this@ChooserBottomSheetFragment))
        }

        (view?.findViewById(ViewIds.btnDelete) as ImageView?)?.apply {
            this.setOnClickListener(DeleteClickListener(this@ChooserBottomSheetFragment))
        }

        arguments?.apply {
            (view?.findViewById(ViewIds.textView3) as TextView?)?.apply {
                // A missing flag defaults to true, which leaves the label visible. With no
                // arguments at all, this block is skipped and the layout's own visibility stays.
                visibility = if (getBoolean("shaw_btn_delete", true)) View.VISIBLE else View.GONE
            }

            (view?.findViewById(ViewIds.btnDelete) as ImageView?)?.apply {
                visibility = if (getBoolean("shaw_btn_delete", true)) View.VISIBLE else View.GONE
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
