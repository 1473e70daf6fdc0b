/*
 * When the setup check fails, posts InitialSetupActivity as the target so the user goes back into
 * setup, then logs the error.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

class SetupErrorHandler(private val viewModel: AuthViewModel) : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        viewModel.navigationTarget.postValue(InitialSetupActivity::class.java)
        Log2.verboseWithError("ERROR", "GOT Error", t)

    }
}
