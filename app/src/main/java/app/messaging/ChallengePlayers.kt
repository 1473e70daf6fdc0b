/*
 * Orders a challenge's two players so the current player comes first: the challenged player when
 * their id matches currentPlayerId, otherwise the challenger.
 */
package app.messaging

import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.Player

class ChallengePlayers {
    companion object {
        fun splitPlayers(challenge : Challenge?, currentPlayerId : String?) : Pair<Player?, Player?> {
            // Two null ids compare equal, so this picks the challenged branch.
            val isPlayerChallenged = (challenge?.challenged?.id == currentPlayerId)
            val player1 = if (isPlayerChallenged) challenge?.challenged else challenge?.challenger
            val player2 = if (isPlayerChallenged) challenge?.challenger else challenge?.challenged
            return Pair(player1, player2)
        }
    }
}
