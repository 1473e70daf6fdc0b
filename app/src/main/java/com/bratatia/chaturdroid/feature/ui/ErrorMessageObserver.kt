/*
 * Shows a non-empty error message in an error snackbar; a null or empty message hides the snackbar
 * instead, so the !! never sees null.
 */
package com.bratatia.chaturdroid.feature.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.messaging.UiHelpers

class ErrorMessageObserver(
    private val activity: BaseActivity
) : Observer<String> {
    override fun onChanged(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            UiHelpers.showErrorSnackbar(activity, message!!)
        } else {
            UiHelpers.hideSnackbar(activity)
        }
    }
}
