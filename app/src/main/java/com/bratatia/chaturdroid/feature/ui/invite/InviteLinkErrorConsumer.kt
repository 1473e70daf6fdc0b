/*
 * Handles a failed invite request by clearing the loading flag, logging the throwable and posting
 * its message, which may be null, to errorMessage.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

class InviteLinkErrorConsumer(private val viewModel: InviteFriendsViewModel) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.isLoading.value = false
        Log2.verboseWithError("InviteFriendsViewModel", "InviteLinkError", throwable)
        viewModel.errorMessage.value = throwable.message
    }
}
