/*
 * Follows the picker's validity changes: the tick icon shows only while the number is valid, and
 * becoming valid also closes the keyboard over the number field.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.bratatia.chaturdroid.feature.R
import app.messaging.UiHelpers
import com.hbb20.CountryCodePicker

class PhoneValidityListener(private val fragment: PhoneLoginFragment) : CountryCodePicker.PhoneNumberValidityChangeListener {
    override fun onValidityChanged(isValid: Boolean) {
        fragment.requireView().findViewById<ImageView>(R.id.valid_phone).visibility = if (isValid) View.VISIBLE else View.GONE
        if (isValid) {
            // The keyboard is left alone when the fragment has no context.
            fragment.context?.let {
                UiHelpers.closeKeyboard(it, fragment.requireView().findViewById<EditText>(R.id.editText_carrierNumber))
            }
        }
    }
}
