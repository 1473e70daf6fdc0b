package com.bratatia.chaturdroid.feature.ui.profile.challenges

import io.reactivex.functions.Consumer

internal class ChallengeWriteSuccessHandler(private val viewModel: ChallengesViewModel) :
    Consumer<com.google.firebase.firestore.z> {
    override fun accept(count: com.google.firebase.firestore.z) {
        // Uses setValue, so this consumer must run on the main thread.
        viewModel.countLiveData.value = count
    }
}
