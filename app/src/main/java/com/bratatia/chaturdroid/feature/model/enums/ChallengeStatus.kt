/*
 * A challenge stays pending until it is completed.
 */
package com.bratatia.chaturdroid.feature.model.enums

enum class ChallengeStatus { PENDING, COMPLETED }
