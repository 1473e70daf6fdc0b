/*
 * Hands one prebuilt RunningQuizViewModel to the ViewModelProvider instead of constructing one.
 * Requests for that class or any supertype get it; any other class throws
 * IllegalArgumentException.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val runningQuizViewModel: RunningQuizViewModel) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        if (modelClass.isAssignableFrom(RunningQuizViewModel::class.java))
            runningQuizViewModel as T
        else
            throw IllegalArgumentException("Unknown class name")
}
