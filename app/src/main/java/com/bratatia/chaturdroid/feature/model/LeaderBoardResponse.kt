/*
 * Pairs a leaderboard's name with its LeaderBoardEntry. Both are non-null, and toString prints
 * each in quotes.
 */
package com.bratatia.chaturdroid.feature.model

data class LeaderBoardResponse(
    val name: String,
    val leaderboard: LeaderBoardEntry) {

    override fun toString(): String {
        return "LeaderBoardResponse{" +
                "name='" + name + '\''.toString() +
                ", leaderboard='" + leaderboard + '\''.toString() +
                '}'.toString()
    }
}
