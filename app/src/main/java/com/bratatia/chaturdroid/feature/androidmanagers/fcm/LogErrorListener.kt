/*
 * Logs the failure of a Firestore read, used by the completed-challenge fetch, under the service's
 * log tag.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import com.google.android.gms.tasks.OnFailureListener
import com.bratatia.chaturdroid.feature.application.Log2

internal object LogErrorListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log2.verboseWithError(logTag, "Error:", e)
    }

    private const val logTag = "CFiBService"
}
