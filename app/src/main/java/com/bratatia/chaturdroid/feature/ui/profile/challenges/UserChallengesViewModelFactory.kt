/*
 * Hands ViewModelProviders the single ChallengesViewModel injected through the constructor, rather
 * than building a new instance for each request.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class UserChallengesViewModelFactory @Inject constructor(private val userChallengesViewModel: ChallengesViewModel) :
    ViewModelProvider.Factory {

    /**
     * Always returns the one injected ChallengesViewModel; any class it isn't assignable to throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for ChallengesViewModel itself or any supertype of it, such as
        // ViewModel, so requests for either return the injected instance.
        if (modelClass.isAssignableFrom(ChallengesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return userChallengesViewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
