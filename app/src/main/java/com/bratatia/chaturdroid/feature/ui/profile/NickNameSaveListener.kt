/*
 * Validates the profile edit form on click and turns it into one UserDetails save request through
 * the fragment's userDetailViewModel. The nickname check runs first, so an empty nickname shows
 * its error and returns before the phone picker is read. An invalid phone number shows a separate
 * snackbar. Both errors appear only when the host activity is an AppCompatActivity, and otherwise
 * the click does nothing visible.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ViewIds
import app.messaging.UiHelpers
import app.resources.StringResources
import com.hbb20.CountryCodePicker
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.model.enums.AgeRange
import com.bratatia.chaturdroid.feature.widgets.FlatRadioGroup

/**
 * Reads the form on click and saves only when the nickname is non-empty and the phone picker's
 * isValidFullNumber() returns true.
 */
class NickNameSaveListener(private val fragment: ProfileEditFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val ageRadioGroup = fragment.requireView()
            .findViewById<FlatRadioGroup>(ViewIds.ageRadioGroup) 
        // The selection is read up front. If no button is checked, the age tag falls back to
        // "L24_PLUS" below.
        val checkedRadioButton = ageRadioGroup.currentSelection
        val nickName = fragment.requireView().findViewById<EditText>(ViewIds.editNickName)
            ?.text?.toString()
        if (TextUtils.isEmpty(nickName)) {
            val activity = fragment.activity
            if (activity is AppCompatActivity) {
                UiHelpers.showErrorSnackbar(activity, fragment.getString(StringResources.nickname_invalid))
            }
            return
        }
        val userDetails = fragment.homeViewModel.userDetailsLiveData.value
        // The nickname is only sent when it differs (ignoring case) from the current one
        val finalNickName = if (nickName?.lowercase() == userDetails?.nickname?.lowercase()) {
            // For example, a current nickname "abc" and an entered "ABC" give null, so the
            // nickname is not resent.
            null
        } else {
            nickName
        }
        val phoneNumber = fragment.requireView().findViewById<CountryCodePicker>(ViewIds.ccp)
        if (phoneNumber?.isValidFullNumber() == true) {
            // AgeRange.valueOf throws IllegalArgumentException when a button's tag does not name
            // an AgeRange constant. So each radio button's tag must match the names used in
            // ProfileDetailsObserver's mapping.
            val tag = checkedRadioButton?.tag?.toString() ?: "L24_PLUS"
            val ageRange = AgeRange.valueOf(tag)
            val fullName = fragment.requireView().findViewById<EditText>(ViewIds.editFullName)
                ?.text?.toString()
            // The full name may be null if its field is missing, and it is passed on as is. The
            // phone number is looked up again and sent with its leading plus sign.
            fragment.userDetailViewModel.saveUserDetails(
                UserDetails(
                    nickname = finalNickName,
                    displayName = fullName,
                    paytmNumber = fragment.requireView().findViewById<CountryCodePicker>(ViewIds.ccp)
                        ?.fullNumberWithPlus,
                    ageRange = ageRange
                )
            )
        } else {
            val activity = fragment.activity
            if (activity is AppCompatActivity) {
                UiHelpers.showErrorSnackbar(activity, "Invalid phone number.")
            }
        }
    }
}
