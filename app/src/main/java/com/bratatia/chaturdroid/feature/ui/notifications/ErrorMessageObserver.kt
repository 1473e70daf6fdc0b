package com.bratatia.chaturdroid.feature.ui.notifications

import android.widget.Toast
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R

internal class ErrorMessageObserver(private val fragment: NotificationsFragment) :
    Observer<String?> {

    override fun onChanged(errorMessage: String?) {
        // Null means no error. Otherwise the message is appended directly after the localized
        // prefix, with no separator.
        errorMessage?.let {
            Toast.makeText(
                fragment.context,
                fragment.resources.getString(R.string.contact_error_message) + errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
