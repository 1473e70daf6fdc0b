/*
 * Puts each received QuerySnapshot into the view model's countLiveData by setting its value, which
 * LiveData requires on the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.functions.Consumer

internal class ChallengeWriteSuccessHandler(private val viewModel: ChallengesViewModel) :
    Consumer<QuerySnapshot> {
    override fun accept(count: QuerySnapshot) {
        viewModel.countLiveData.value = count
    }
}
