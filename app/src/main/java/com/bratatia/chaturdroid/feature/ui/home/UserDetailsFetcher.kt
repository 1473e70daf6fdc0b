/*
 * Maps a user id to a Flowable of UserDetails that observes the Firestore document "users/<id>",
 * reached through the view model's authenticator.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.bratatia.chaturdroid.feature.model.UserDetails
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class UserDetailsFetcher(private val viewModel: HomeViewModel): Function<String, Flowable<UserDetails>> {
    override fun apply(userId: String): Flowable<UserDetails> = with(viewModel) {
        // With BackpressureStrategy.LATEST, a slow subscriber gets only the newest snapshot.
        RxFirestore.observeDocumentRef(authenticator.getFirestore().collection("users").document(userId), BackpressureStrategy.LATEST, UserDetails::class.java)
    }
}
