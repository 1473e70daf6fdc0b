/*
 * Sets the loading flag when the invite request is subscribed. This runs on the subscribing
 * thread, so getInviteLink has to be called on the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowLoadingConsumer(private val viewModel: InviteFriendsViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        viewModel.isLoading.value = true
    }

}
