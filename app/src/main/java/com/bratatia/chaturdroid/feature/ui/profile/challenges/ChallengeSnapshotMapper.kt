package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.Challenge
import com.google.firebase.firestore.DocumentSnapshot
import durdinapps.rxfirebase2.DocumentSnapshotMapper
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class ChallengeSnapshotMapper(private val mapper: DocumentSnapshotMapper<DocumentSnapshot, Challenge>) :
    Function<DocumentSnapshot, Maybe<Challenge>> {

    override fun apply(docSnap: DocumentSnapshot): Maybe<Challenge> {
        // When the document does not exist, mapper is never called and an empty Maybe is returned.
        return if (docSnap.exists()) {
            Maybe.just(mapper.apply(docSnap))
        } else {
            Maybe.empty()
        }
    }
}
