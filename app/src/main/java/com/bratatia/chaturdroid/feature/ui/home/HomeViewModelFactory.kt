/*
 * Gives ViewModelProviders the one HomeViewModel it was built with for any class HomeViewModel is
 * assignable to, such as ViewModel itself, and throws IllegalArgumentException for every other
 * class.
 */
package com.bratatia.chaturdroid.feature.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(private val homeViewModel: HomeViewModel): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)){
            @Suppress("UNCHECKED_CAST") return this.homeViewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
