/*
 * Passes each permission result from the request stream to contactsLiveData, which
 * PermissionResultObserver in the fragment watches.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.helpers.permissions.PermissionResult
import io.reactivex.functions.Consumer

internal class PermissionResultConsumer(
    private val viewModel: ContactsViewModel
) : Consumer<PermissionResult> {
    override fun accept(permissionResult: PermissionResult) {
        Log2.debug("ContactsViewModel", "Posting.....")
        // Setting value directly requires the main thread.
        viewModel.contactsLiveData.value = permissionResult
    }

}
