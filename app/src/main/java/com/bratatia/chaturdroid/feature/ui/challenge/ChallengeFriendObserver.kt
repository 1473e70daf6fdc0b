/*
 * Turns a chosen contact into an invited challenge: it starts StartingQuizActivity with the
 * INVITED opponent type, the Category extra copied from the host's intent and the contact's first
 * phone number, then finishes the host.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import android.content.Intent
import androidx.lifecycle.Observer
import app.database.entity.UserNameAndAllPhones
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType

internal class ChallengeFriendObserver(private val activity: ChallengeFriendActivity) : Observer<UserNameAndAllPhones> {
    override fun onChanged(userNameAndAllPhones: UserNameAndAllPhones?) {
        val intent = Intent(activity, StartingQuizActivity::class.java)
        intent.putExtra("opponent_type", ChallengeType.INVITED.name)
        intent.putExtra("Category", activity.intent.getStringExtra("Category"))

        // A null contact or an empty phone list gives a null opponent_phone extra.
        val opponentPhone = userNameAndAllPhones?.phones?.firstOrNull()?.phoneNumber
        intent.putExtra("opponent_phone", opponentPhone)
        activity.startActivity(intent)
        activity.finish()
    }
}
