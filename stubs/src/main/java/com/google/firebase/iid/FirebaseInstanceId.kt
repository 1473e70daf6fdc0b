// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, not served): no messaging server. The app's
// instance gets a random token on first use, kept for the process.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstanceId private constructor() {
    private val token by lazy { UUID.randomUUID().toString() }

    val instanceId: Task<InstanceIdResult> get() = Tasks.forResult(InstanceIdResult(token))

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic fun getInstance() = instance
    }
}

class InstanceIdResult(val token: String)
