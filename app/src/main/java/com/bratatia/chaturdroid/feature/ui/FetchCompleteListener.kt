/*
 * Activates freshly fetched Remote Config values once a fetch succeeds; a failed fetch leaves the
 * active values unchanged.
 */
package com.bratatia.chaturdroid.feature.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchCompleteListener(
    private val activity: BaseActivity
) :
    OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            activity.remoteConfig?.activateFetched()
        }
    }
}
