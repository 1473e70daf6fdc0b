/*
 * Three kinds a challenge can be: chosen, invited or random.
 */
package com.bratatia.chaturdroid.feature.model.enums

enum class ChallengeType { CHOSEN, INVITED, RANDOM }
