/*
 * Gives each subscriber one destination class: user details when the authenticator reports an
 * existing user, or the setup activity otherwise. A null flag counts as no user.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsActivity
import io.reactivex.ObservableSource
import io.reactivex.Observer

internal class RouteEmitter(private val viewModel: AuthViewModel) : ObservableSource<Class<*>> {
    override fun subscribe(observer: Observer<in Class<*>>) {
        if (viewModel.authenticator.userExists == true) {
            observer.onNext(UserDetailsActivity::class.java)
        } else {
            observer.onNext(InitialSetupActivity::class.java)
        }
    }
}
