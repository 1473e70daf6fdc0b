/*
 * Notification categories: in-app, challenge received or completed, contact joined, and
 * promotional.
 */
package com.bratatia.chaturdroid.feature.model.enums

enum class NotificationType {
    IN_APP, CHALLENGE_RECEIVED, CHALLENGE_COMPLETED, CONTACT_JOINED, PROMOTIONAL
}
