/*
 * Hands ViewModelProviders the one injected UserDetailsViewModel for any requested class it is
 * assignable to, and throws IllegalArgumentException for every other class.
 */
package com.bratatia.chaturdroid.feature.ui.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UserDetailsViewModelFactory(private val userDetailsViewModel: UserDetailsViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UserDetailsViewModel::class.java)) {
            return userDetailsViewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
