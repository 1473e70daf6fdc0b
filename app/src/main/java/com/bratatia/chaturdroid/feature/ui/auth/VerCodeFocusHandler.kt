package com.bratatia.chaturdroid.feature.ui.auth

import android.text.TextUtils
import android.widget.EditText
import com.bratatia.chaturdroid.feature.R

/**
 * Moves focus forward when a digit was entered and back when the field was cleared.
 */
internal class VerCodeFocusHandler(private val fragment: OtpFragment) : (String) -> Unit {
    /**
     * Any text moves focus to ver_code_six, and clearing the field steps focus back to
     * ver_code_four.
     */
    override fun invoke(text: String) {
        if (!TextUtils.isEmpty(text)) {
            fragment.requireView().findViewById<EditText>(R.id.ver_code_six).requestFocus()
        } else {
            fragment.requireView().findViewById<EditText>(R.id.ver_code_four).requestFocus()
        }
    }
}
