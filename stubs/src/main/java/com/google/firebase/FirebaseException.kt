// Stand-in for firebase-common's exceptions (Firebase is not served): the base of the Firebase stand-ins'
// errors, and the one for requests past a quota.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)

class FirebaseTooManyRequestsException(message: String) : FirebaseException(message)
