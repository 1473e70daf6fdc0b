/*
 * Turns a Firestore document snapshot into a Maybe of Challenge, leaving field conversion to the
 * injected mapper.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.model.Challenge
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class ChallengeSnapshotMapper(
    private val mapper: Function<DocumentSnapshot, Challenge>
) : Function<DocumentSnapshot, Maybe<Challenge>> {

    override fun apply(snapshot: DocumentSnapshot): Maybe<Challenge> {
        return when {
            // A missing document gives an empty Maybe, so the mapper never sees it and downstream
            // receives completion without a value.
            snapshot.exists() -> Maybe.just(mapper.apply(snapshot))
            else -> Maybe.empty()
        }
    }
}
