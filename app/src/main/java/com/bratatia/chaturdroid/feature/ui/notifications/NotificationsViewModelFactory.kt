/*
 * Returns the one injected NotificationsViewModel whenever the requested class can accept it; any
 * other class fails with IllegalArgumentException.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NotificationsViewModelFactory(private val notificationsViewModel: NotificationsViewModel) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(NotificationsViewModel::class.java)) {
            // Every matching request gets this same instance, not a new one.
            notificationsViewModel as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
}
