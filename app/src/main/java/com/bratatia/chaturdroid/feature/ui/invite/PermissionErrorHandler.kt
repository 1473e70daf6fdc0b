/*
 * Logs any error raised by the permission request, and no permission result is posted in that
 * case.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal object PermissionErrorHandler : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Log2.verboseWithError("ContactsViewModel", "Error:", e)
    }
}
