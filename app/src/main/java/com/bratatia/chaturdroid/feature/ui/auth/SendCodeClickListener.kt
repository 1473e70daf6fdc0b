/*
 * Handles the send-code button. If the phone check fails, it stops, since the check has already
 * shown its own error. Otherwise it reads the number with its country code, starts verification
 * and logs the number under the fragment's tag.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.view.View
import com.bratatia.chaturdroid.feature.R
import app.devicelog.DeviceLogger
import com.hbb20.CountryCodePicker

class SendCodeClickListener(private val fragment: PhoneLoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!PhoneLoginFragment.checkPhoneValid(
                    fragment)) {
            return
        }
        val fullNumber = fragment.requireView().findViewById<CountryCodePicker>(R.id.ccp).getFullNumberWithPlus()
        PhoneLoginFragment.sendCodeTo(fragment, fullNumber)
        DeviceLogger.log(fragment.fragmentTag + "," + "phone_provided","User provided phone number to verify",
                fragment.requireView().findViewById<CountryCodePicker>(R.id.ccp).fullNumberWithPlus)
    }

}
