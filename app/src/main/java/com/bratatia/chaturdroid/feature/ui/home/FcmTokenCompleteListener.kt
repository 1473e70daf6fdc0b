package com.bratatia.chaturdroid.feature.ui.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.FCMTokenPost

/**
 * Listener onComplete of Firebase's Instance Id Task
 * This registers the new FCM token to the server.
 *
 * @param viewModel
 */
internal class FcmTokenCompleteListener(val viewModel: HomeViewModel)
    : OnCompleteListener<InstanceIdResult> {

    /**
     * Runs once the instance ID task ends. A failed task is only logged, and nothing is sent to
     * the server.
     */
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            Log2.debugWithError(viewModel.tag, "getInstanceId failed", task.exception)
            return
        }
        // The result or its token may be null. A null token is still wrapped in FCMTokenPost and
        // sent.
        val token = task.result?.token
        // The token itself is not logged
        Log2.verbose(viewModel.tag, "Token:" + if (token != null) "<received>" else "null")
        // userApiService is lateinit, so it must be assigned before this runs, or reading it
        // throws.
        viewModel.userApiService.registerFcmToken(FCMTokenPost(token))
            .subscribe(TokenSubmittedConsumer(this), TokenErrorListener(this))
    }
}
