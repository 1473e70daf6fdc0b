/*
 * Sets the result screen's opponent label to the contact name stored for the player's phone
 * number, as the body of an Anko async block that hands the name to the UI thread.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.widget.TextView
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.model.Player
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class OpponentNameBinder constructor(
    private val player: Player,
    private val activity: QuizResultActivity
) : Function1<AnkoAsyncContext<QuizResultActivity>, Unit> {

    /**
     * Throws if the player has no phone number, because of the !! on phoneNumber.
     */
    override fun invoke(receiver: AnkoAsyncContext<QuizResultActivity>) {
        val textViewOpponent = activity.findViewById<TextView>(R.id.textViewOpponent)
        val opponentName = activity.contactsRepository.getContactName(player.phoneNumber!!)
        // Only this assignment is posted to the UI thread.
        receiver.uiThread { textViewOpponent.text = opponentName }

    }

}
