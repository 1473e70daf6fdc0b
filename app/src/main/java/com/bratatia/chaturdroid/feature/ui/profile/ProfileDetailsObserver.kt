/*
 * Fills the profile edit form from user details each time the observed value changes. The phone
 * picker gets paytmNumber, or phoneNumber when paytmNumber is null. The age radio group selects
 * the button that matches the stored age range. A null value leaves the form untouched.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.widget.RadioButton
import androidx.lifecycle.Observer
import app.databinding.ViewIds
import com.hbb20.CountryCodePicker
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.model.enums.AgeRange
import com.bratatia.chaturdroid.feature.widgets.FlatRadioGroup

class ProfileDetailsObserver(private val fragment: ProfileEditFragment) : Observer<UserDetails?> {
    override fun onChanged(userDetails: UserDetails?) {
        if (userDetails == null) return
        // fragment.view is null before the view exists or after it is destroyed. Every lookup here
        // is null-safe, so an update arriving then is dropped without error.
        val ccp = fragment.view?.findViewById<CountryCodePicker>(ViewIds.ccp)
        ccp?.setFullNumber(userDetails.paytmNumber ?: userDetails.phoneNumber)
        // A null age range keeps whatever selection the group already has. Each branch maps one
        // AgeRange to one radio button. NickNameSaveListener turns the checked button's tag back
        // into an AgeRange, so this mapping and the tags must agree.
        userDetails.ageRange?.let {
            when (it) {
                AgeRange.L05_TO_08 ->
                    fragment.view?.findViewById<FlatRadioGroup>(ViewIds.ageRadioGroup)
                        ?.currentSelection = fragment.view?.findViewById<RadioButton>(ViewIds.button58)
                AgeRange.L09_TO_12 ->
                    fragment.view?.findViewById<FlatRadioGroup>(ViewIds.ageRadioGroup)
                        ?.currentSelection = fragment.view?.findViewById<RadioButton>(ViewIds.button912)
                AgeRange.L13_TO_18 ->
                    fragment.view?.findViewById<FlatRadioGroup>(ViewIds.ageRadioGroup)
                        ?.currentSelection = fragment.view?.findViewById<RadioButton>(ViewIds.button1318)
                AgeRange.L19_TO_24 ->
                    fragment.view?.findViewById<FlatRadioGroup>(ViewIds.ageRadioGroup)
                        ?.currentSelection = fragment.view?.findViewById<RadioButton>(ViewIds.button1924)
                AgeRange.L24_PLUS ->
                    fragment.view?.findViewById<FlatRadioGroup>(ViewIds.ageRadioGroup)
                        ?.currentSelection = fragment.view?.findViewById<RadioButton>(ViewIds.button24p)
            }
        }
    }
}
