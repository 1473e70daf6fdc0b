/*
 * Turns the answer to whether the signed-in user already has a profile into a one-item destination
 * stream: existing users go to home, new ones to user details.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsActivity
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class VerifiedRouteMapper(private val viewModel: AuthViewModel) : Function<Boolean, Observable<Class<*>>> {
    override fun apply(exists: Boolean): Observable<Class<*>> {
        Log2.debug(viewModel.logTag(), "USER CREATION CHECK STATUS")

        if (exists) {
            return Observable.just(HomeActivity::class.java)
        }
        return Observable.just(UserDetailsActivity::class.java)
    }
}
