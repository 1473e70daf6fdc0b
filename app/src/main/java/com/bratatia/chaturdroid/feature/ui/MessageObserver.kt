/*
 * Shows a non-empty message in a plain snackbar; a null or empty message hides the snackbar.
 */
package com.bratatia.chaturdroid.feature.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.messaging.UiHelpers

class MessageObserver(
    private val activity: BaseActivity
) : Observer<String> {
    override fun onChanged(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            UiHelpers.showSnackbar(activity, message!!)
        } else {
            UiHelpers.hideSnackbar(activity)
        }
    }
}
