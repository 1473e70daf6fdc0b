// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served): no link service.
// A link that opened the app is read from the intent's data: a long dynamic link carries its deep link in the
// "link" query parameter, any other link is the deep link itself.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    /** The link the intent was opened with, or a null result when it carries none. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data = intent?.data ?: return Tasks.forResult(null)
        val deepLink = if (data.isHierarchical) data.getQueryParameter("link") else null
        return Tasks.forResult(PendingDynamicLinkData(deepLink?.let { Uri.parse(it) } ?: data))
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic fun getInstance() = instance
    }
}

class PendingDynamicLinkData(val link: Uri)
