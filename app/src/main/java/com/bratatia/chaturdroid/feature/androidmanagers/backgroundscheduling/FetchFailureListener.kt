package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import com.bratatia.chaturdroid.feature.application.Log2
import com.google.android.gms.tasks.OnFailureListener

/**
 * Logs a failed read of a challenge's document.
 */
internal class FetchFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log2.verboseWithError("ChaturTaskService", "loading the challenge failed", e)
    }

    companion object {
        val instance = FetchFailureListener()
    }
}
