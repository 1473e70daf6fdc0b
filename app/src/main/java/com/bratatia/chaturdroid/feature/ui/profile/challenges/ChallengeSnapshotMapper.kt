package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.Challenge
import io.reactivex.functions.Function

internal class ChallengeSnapshotMapper(private val mapper: g.a.c_2) :
    Function<com.google.firebase.firestore.g_2, h.b.h_2<Challenge>> {

    override fun apply(docSnap: com.google.firebase.firestore.g_2): h.b.h_2<Challenge> {
        // When docSnap.a() is false, mapper is never called and h.b.h_2.b() is returned.
        return if (docSnap.a()) {
            h.b.h_2.a(mapper.apply(docSnap))
        } else {
            h.b.h_2.b()
        }
    }
}
