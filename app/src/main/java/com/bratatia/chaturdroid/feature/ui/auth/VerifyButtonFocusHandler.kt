/*
 * Handles focus after the last code digit: a non-empty entry moves focus to the verify button, and
 * clearing it sends focus back to the fifth digit field.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import com.bratatia.chaturdroid.feature.R

internal class VerifyButtonFocusHandler(private val fragment: OtpFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        if (!TextUtils.isEmpty(text)) {
            fragment.requireView().findViewById<Button>(R.id.btn_verify).requestFocus()
        } else {
            fragment.requireView().findViewById<EditText>(R.id.ver_code_five).requestFocus()
        }
    }
}
