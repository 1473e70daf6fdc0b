/*
 * Returns the one injected ContactsViewModel for any requested class it can be assigned to, and
 * throws otherwise.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContactsViewModelFactory(private val contactsViewModel: ContactsViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ContactsViewModel::class.java)) {
            // This is an unchecked cast. The isAssignableFrom test above is what makes it hold.
            contactsViewModel as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
