/*
 * Carries an optional FCM registration token string, which toString prints inside braces.
 */
package com.bratatia.chaturdroid.feature.model

class FCMTokenPost(
        val fcmRegToken: String? = null
) {

    override fun toString(): String {
        return "FCMTokenPost {$fcmRegToken}"
    }
}
