/*
 * Returns the single injected StartingQuizViewModel for any requested class it can be assigned to,
 * so the provider keeps that instance. Any other class throws IllegalArgumentException.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class StartingQuizViewModelFactory(private val startingQuizViewModel: StartingQuizViewModel) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return if (modelClass.isAssignableFrom(StartingQuizViewModel::class.java))
      (startingQuizViewModel) as T
    else
      throw IllegalArgumentException("Unknown class name")
  }
}
