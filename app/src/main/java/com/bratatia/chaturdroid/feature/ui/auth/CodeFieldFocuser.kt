/*
 * Function object that moves focus between OtpFragment code boxes: a non-empty string focuses
 * ver_code_five, and an empty one focuses ver_code_three.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.text.TextUtils
import android.widget.EditText
import app.databinding.ViewIds

internal class CodeFieldFocuser(private val owner: OtpFragment) : (String) -> Unit {

    override fun invoke(code: String) {
        focusCodeField(code)
    }

    // A typed digit moves focus forward, a cleared field moves it back.
    private fun focusCodeField(code: String) {
        if (!TextUtils.isEmpty(code)) {
            // requireView throws IllegalStateException when the fragment has no view, so invoke
            // only while the view exists.
            owner.requireView()
                    .findViewById<EditText>(ViewIds.ver_code_five)
                    .requestFocus()
        } else {
            owner.requireView()
                    .findViewById<EditText>(ViewIds.ver_code_three)
                    .requestFocus()
        }
    }

}
