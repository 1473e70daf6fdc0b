package com.bratatia.chaturdroid.feature.ui.auth

class AuthViewModelFactory(
    private val authViewModel: AuthViewModel
) : androidx.lifecycle.B.b_2 {
    override fun <T : androidx.lifecycle.A> a(
        modelClass: Class<T>
    ): T {

        // Returns the shared instance for AuthViewModel or any supertype of it; any other class
        // throws.
        if (modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return authViewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
