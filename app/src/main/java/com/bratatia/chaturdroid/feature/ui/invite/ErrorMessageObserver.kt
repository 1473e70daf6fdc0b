package com.bratatia.chaturdroid.feature.ui.invite

import android.widget.Toast
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R

class ErrorMessageObserver(private val fragment: InviteFriendsFragment) : Observer<String> {
    /**
     * The error text goes straight after the localized prefix. Null is ignored.
     */
    override fun onChanged(s: String?) {
        s?.let {
            Toast.makeText(fragment.context, fragment.resources.getString(R.string.contact_error_message) + it, Toast.LENGTH_SHORT).show()
        }
    }
}
