/*
 * Logs any error raised by the contacts import and does not change the view model's state.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

internal object ImportErrorHandler : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Log2.verboseWithError("ContactImport","Error:",e)
    }
}
