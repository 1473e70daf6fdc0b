/*
 * Shows a dialog with no title where the user picks English, Hindi or Punjabi and passes the
 * choice on through a listener. onViewCreated reads the saved language from LocaleHelper and shows
 * the check mark for it. It then attaches one listener object per button. The language listeners
 * call langListener with "en", "hi" or "pa" and then dismiss the dialog, while the close button
 * only dismisses it. langListener starts as null, so call setLangDialogListener before any button
 * is tapped, or the choice is dropped.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.messaging.LocaleHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bratatia.chaturdroid.feature.application.Log2

class ChangeLanguageDialogFragment : DialogFragment() {
    interface  LanguageSelectListener {
        fun onLanguageSelected(language : String)
    }
    /**
     * The button listeners read this, but only setLangDialogListener can write it because the
     * setter is private.
     */
    internal var langListener: LanguageSelectListener? = null
        private set

    fun setLangDialogListener(langDialogListener: LanguageSelectListener) {
        langListener = langDialogListener
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog gets its content, so this runs right
        // after the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_change_lang, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentLang = LocaleHelper.getSavedLanguage(context)
        Log2.debug("CurrentLang", currentLang)
        // A saved value other than these three codes leaves all three check marks unchanged.
        when(currentLang){
            "hi"->{
                requireView().findViewById<ImageView>(ViewIds.check_hindi).visibility = View.VISIBLE
            }
            "en"->{
                requireView().findViewById<ImageView>(ViewIds.check_english).visibility = View.VISIBLE
            }
            "pa"->{
                requireView().findViewById<ImageView>(ViewIds.check_pb).visibility = View.VISIBLE
            }
        }
        // The safe call skips attaching a listener when the lookup finds no button.
        requireView()
            .findViewById<Button>(ViewIds.button_english)
            ?.setOnClickListener(EnglishClickListener(this))

        requireView()
            .findViewById<Button>(ViewIds.button_hindi)
            ?.setOnClickListener(HindiClickListener(this))
        requireView()
            .findViewById<Button>(ViewIds.button_punjabi)
            ?.setOnClickListener(PunjabiClickListener(this))

        requireView()
            .findViewById<FloatingActionButton>(ViewIds.button_close)
            ?.setOnClickListener(CloseClickListener(this))
    }
}
