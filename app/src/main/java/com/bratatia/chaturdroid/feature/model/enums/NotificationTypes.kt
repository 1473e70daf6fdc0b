/*
 * String keys for notification types, held as constants rather than an enum; comparisons on
 * strings are exact, so case matters.
 */
package com.bratatia.chaturdroid.feature.model.enums

class NotificationTypes {
    companion object {
        const val CHALLENGE_RECEIVED = "CHALLENGE_RECEIVED"
        const val CHALLENGE_COMPLETED = "CHALLENGE_COMPLETED"
        const val CONTEST_MONEY_DISTRIBUTED = "contest_money_distributed"
        const val CONTACT_JOINED = "CONTACT_JOINED"
    }
}
