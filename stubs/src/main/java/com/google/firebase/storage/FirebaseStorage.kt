// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served): only the instance that
// FirebaseModule provides; the profile-photo upload adds its members when its screen comes in.
package com.google.firebase.storage

class FirebaseStorage private constructor() {
    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic fun getInstance() = instance
    }
}
