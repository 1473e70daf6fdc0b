/*
 * Hands ViewModelProvider the single WithdrawViewModel it was built with, whenever
 * WithdrawViewModel or a supertype is asked for; any other class throws IllegalArgumentException.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WithdrawViewModelFactory(private val viewModel: WithdrawViewModel) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WithdrawViewModel::class.java))
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        throw IllegalArgumentException("Unknown class name")
    }
}
