/*
 * Logs a failed dynamic link lookup at debug level and passes the exception along so its details
 * are kept.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.google.android.gms.tasks.OnFailureListener
import com.bratatia.chaturdroid.feature.application.Log2

object DynamicLinkFailureListener : OnFailureListener {

    override fun onFailure(ex: Exception) {
        Log2.debugWithError("HomeActivity", "getDynamicLink:onFailure", ex)
    }

}
