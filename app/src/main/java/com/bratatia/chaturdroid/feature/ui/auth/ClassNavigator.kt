package com.bratatia.chaturdroid.feature.ui.auth

/**
 * Passes the sign-in route straight to navigationTarget, with no delay.
 */
class ClassNavigator(private val viewModel: AuthViewModel) : h.b.d.f_2<Class<*>> {
    override fun accept(t: Class<*>?) {
        viewModel.navigationTarget.a(t)
    }

}
