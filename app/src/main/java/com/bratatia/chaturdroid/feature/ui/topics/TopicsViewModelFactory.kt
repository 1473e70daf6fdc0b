package com.bratatia.chaturdroid.feature.ui.topics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that hands out the given [TopicsViewModel].
 */
class TopicsViewModelFactory(
    private val homeViewModel:TopicsViewModel
) : ViewModelProvider.Factory {

    /**
     * Always returns the single instance given at construction, so every request shares it.
     * isAssignableFrom also accepts supertypes such as ViewModel itself; any other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Check if the requested class is [TopicsViewModel] or one of its supertypes
        if (modelClass.isAssignableFrom(TopicsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return homeViewModel as T
        }

        throw IllegalArgumentException("Unknown class name")
    }
}
