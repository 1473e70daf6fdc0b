// Stand-in for Firebase's Timestamp (com.google.firebase:firebase-firestore, not served): a point in time
// that the Firestore stand-in's queries compare with the dates that documents hold.
package com.google.firebase

import java.util.Date

class Timestamp(private val date: Date) {
    fun toDate() = Date(date.time)

    companion object {
        @JvmStatic fun now() = Timestamp(Date())
    }
}
