package com.bratatia.chaturdroid.feature.ui.contests.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.bratatia.chaturdroid.feature.R

/**
 * A dialog with an Instagram button. Its listener dismisses the dialog after opening the link.
 */
class GetProFragment : DialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_get_pro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no such button, no listener is set.
        view.findViewById<Button>(R.id.button_instagram)?.setOnClickListener(InstagramClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FACTORY {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment GetProFragment.
         */
        @JvmStatic
        fun newInstance() =
                GetProFragment().apply {
                    // The Bundle is empty, but arguments are still non-null for any code that
                    // reads them.
                    arguments = Bundle().apply {
                    }
                }
    }

}
