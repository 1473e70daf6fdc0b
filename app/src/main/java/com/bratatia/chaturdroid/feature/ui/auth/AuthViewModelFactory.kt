/*
 * Returns the one prebuilt AuthViewModel whenever the requested class can hold it, so all owners
 * using this factory share it; other classes throw IllegalArgumentException.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AuthViewModelFactory(
    private val authViewModel: AuthViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {

        if (modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return authViewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
