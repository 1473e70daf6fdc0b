/*
 * Hands out one ready-made ContestsViewModel when asked for ContestsViewModel or any of its
 * supertypes, and throws IllegalArgumentException for any other class.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContestsViewModelFactory(private val contestsViewModel: ContestsViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ContestsViewModel::class.java)) {
            return contestsViewModel as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
