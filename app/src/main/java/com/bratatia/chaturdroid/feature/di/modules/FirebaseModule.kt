/*
 * Provides the Firebase clients and builds the Authenticator from them: the auth and Firestore
 * instances come from their providers and are passed to provideAuthenticator together with the
 * device's ANDROID_ID.
 */
package com.bratatia.chaturdroid.feature.di.modules

import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.storage.FirebaseStorage
import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplication
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator

class FirebaseModule (val app: BratatiaQuizApplication){

    fun provideFirebaseAuth () : FirebaseAuth{
        return FirebaseAuth.getInstance()
    }

    fun provideFirebaseStorage () : FirebaseStorage{
        return FirebaseStorage.getInstance()
    }

    fun provideFirebaseFirestore () : FirebaseFirestore {
        val fireStore = FirebaseFirestore.getInstance()
        // Timestamps in snapshots come back as Firestore Timestamp objects rather than
        // java.util.Date; Firestore accepts settings only before the shared instance is first
        // used, so this provider should run before any other Firestore call.
        val settings = FirebaseFirestoreSettings.Builder().setTimestampsInSnapshotsEnabled(true).build()
        fireStore.firestoreSettings = settings
        return fireStore
    }

    fun provideFirebaseAnalytics (app: BratatiaQuizApplication) : FirebaseAnalytics{
        return FirebaseAnalytics.getInstance(app)
    }

    fun provideAuthenticator (app: BratatiaQuizApplication, fbAuth: FirebaseAuth, fireStore: FirebaseFirestore) : Authenticator {
        // ANDROID_ID is read from the secure settings and passed on as the device identifier.
        val deviceUUID = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        return Authenticator(fbAuth, fireStore, deviceUUID)
    }
}
