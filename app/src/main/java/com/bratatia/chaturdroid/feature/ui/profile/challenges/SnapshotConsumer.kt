/*
 * Posts each query snapshot to notificationLiveData; because it uses postValue, this may run off
 * the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.functions.Consumer

internal class SnapshotConsumer(private val viewModel: ChallengesViewModel) : Consumer<QuerySnapshot> {
    override fun accept(t: QuerySnapshot) {
        viewModel.notificationLiveData.postValue(t)
    }
}
