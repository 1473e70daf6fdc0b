package com.google.firebase

import android.content.Context

/**
 * Stand-in for Firebase's FirebaseApp (Firebase is not served): the default app only holds the
 * application context that the other Firebase stand-ins work in.
 */
class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            defaultApp = FirebaseApp(context.applicationContext)
            return defaultApp
        }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            defaultApp ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
