/*
 * Maps a finished Firebase sign-in to a route stream: it stamps the view model's userCreatedTime
 * with the current clock, then returns AuthViewModel.routeAfterCreation.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import com.google.firebase.auth.AuthResult
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class AuthResultRouteMapper(private val viewModel: AuthViewModel) : Function<AuthResult, Observable<Class<*>>> {
    override fun apply(result: AuthResult): Observable<Class<*>> {
        viewModel.userCreatedTime.value = System.currentTimeMillis()
        return AuthViewModel.routeAfterCreation(viewModel)
    }
}
