/*
 * Reacts to CountryCodePicker validity changes by showing the valid-phone icon only while the
 * number is valid and closing the keyboard once it becomes valid.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.widget.EditText
import android.widget.ImageView
import app.databinding.ViewIds
import app.messaging.UiHelpers
import com.hbb20.CountryCodePicker

internal class PhoneValidityListener(
    private val fragment: ProfileEditFragment
) : CountryCodePicker.PhoneNumberValidityChangeListener{
    override fun onValidityChanged(isValidNumber: Boolean) {
        // Both lookups go through fragment.view and fragment.context, so once the view is gone or
        // the fragment is detached these calls do nothing.
        fragment.view?.findViewById<ImageView>(ViewIds.valid_phone)?.visibility = if (isValidNumber) android.view.View.VISIBLE else android.view.View.GONE
        if (isValidNumber) {
            fragment.context?.let {
                UiHelpers.closeKeyboard(
                    it,
                    fragment.view?.findViewById<EditText>(ViewIds.editText_carrierNumber))
            }
        }
    }
}
