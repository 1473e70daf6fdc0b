/*
 * Returns the one injected LeaderBoardViewModel for any requested class that it can be assigned
 * to, including ViewModel itself, and throws IllegalArgumentException for any other class.
 */
package com.bratatia.chaturdroid.feature.ui.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LeaderBoardViewModelFactory(
    private val leaderBoardViewModel: LeaderBoardViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LeaderBoardViewModel::class.java)) {
            return leaderBoardViewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
