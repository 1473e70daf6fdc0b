/*
 * Handles a successful invite request: it clears the loading flag, logs the response data and
 * posts the link together with the contact it was requested for.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import app.database.entity.UserNameAndAllPhones
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer

class InviteLinkConsumer(
    private val viewModel: InviteFriendsViewModel,
    private val contact: UserNameAndAllPhones?
) :
    Consumer<RequestResponse<Map<String, Any>>> {
    override fun accept(response: RequestResponse<Map<String, Any>>) {
        viewModel.isLoading.value = false
        Log2.debug("InviteFriendsViewModel", "InviteLink....." + response.data)
        // Null when the data or its inviteLink key is missing; the pair is still posted with the
        // contact.
        val inviteLink = response.data?.get("inviteLink")?.toString()
        viewModel.inviteResult.value = inviteLink to contact
    }
}
