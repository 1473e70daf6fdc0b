/*
 * Possible outcomes of a challenge: a win, a loss or a draw.
 */
package com.bratatia.chaturdroid.feature.model.enums

enum class ChallengeResult { WIN, LOSS, DRAW }
