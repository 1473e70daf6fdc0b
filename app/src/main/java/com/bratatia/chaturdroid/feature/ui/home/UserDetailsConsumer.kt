/*
 * Sets the home view model's userDetailsLiveData to each UserDetails value this RxJava consumer
 * receives.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.bratatia.chaturdroid.feature.model.UserDetails
import io.reactivex.functions.Consumer

internal class UserDetailsConsumer(private val viewModel: HomeViewModel): Consumer<UserDetails> {
    override fun accept(t: UserDetails?) {
        // A null value is forwarded unchanged.
        viewModel.userDetailsLiveData.value = t
    }
}
