/*
 * Logs "Token Submitted" via verbose under the host's view model tag each time the token request
 * answers, whatever the response holds.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.bratatia.chaturdroid.feature.application.Log2.verbose
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

internal class TokenSubmittedConsumer(private val host: FcmTokenCompleteListener): Consumer<RequestResponse<Map<String, Any>>> {
    override fun accept(t: RequestResponse<Map<String, Any>>?) {
        verbose(host.viewModel.tag, "Token Submitted")
    }
}
