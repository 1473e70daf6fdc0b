// Stand-in for Firebase Dynamic Links (firebase-dynamic-links, not served): there is no link service, so
// the link that opened the app is the intent's data, and its deep link is that link's "link" parameter,
// or the data itself when it has none.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    /** The pending link of the intent, or null when the intent carries none. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent?.data?.takeIf { it.isHierarchical }?.let { data ->
            PendingDynamicLinkData(data.getQueryParameter("link")?.let(Uri::parse) ?: data)
        })

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic fun getInstance() = instance
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri)
