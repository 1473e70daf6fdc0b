/*
 * Passes each route class from sign-in straight to navigationTarget, using postValue so it can run
 * off the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import io.reactivex.functions.Consumer

class ClassNavigator(private val viewModel: AuthViewModel) : Consumer<Class<*>> {
    override fun accept(t: Class<*>?) {
        viewModel.navigationTarget.postValue(t)
    }

}
