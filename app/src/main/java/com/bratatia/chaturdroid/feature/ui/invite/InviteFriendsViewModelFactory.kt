/*
 * Gives ViewModelProvider the single injected InviteFriendsViewModel when it asks for that class
 * or a supertype, and throws IllegalArgumentException for any other class.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class InviteFriendsViewModelFactory @Inject constructor(private val inviteFriendsViewModel: InviteFriendsViewModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(InviteFriendsViewModel::class.java))
            inviteFriendsViewModel as T
        else
            throw IllegalArgumentException("Unknown class name")
    }
}
