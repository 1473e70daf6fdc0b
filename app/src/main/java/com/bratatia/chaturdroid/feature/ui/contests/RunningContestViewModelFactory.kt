/*
 * Lets ViewModelProvider return an already built RunningContestViewModel instead of constructing
 * one.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RunningContestViewModelFactory(private val runningContestViewModel: RunningContestViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts that class or any supertype of it; every other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(RunningContestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return runningContestViewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
