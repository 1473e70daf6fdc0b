package com.bratatia.chaturdroid.feature.ui.quiz

import android.widget.TextView
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.model.Player
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Sets the opponent's name from contacts using the activity's view, not the AnkoContext. Throws if
 * the phone number is null.
 */
class OpponentNameBinder(private val player: Player, private val activity: QuizActivity) : (AnkoAsyncContext<QuizActivity>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<QuizActivity>) {
            val tv_other_player_name = activity.findViewById<TextView>(ViewIds.tv_opponent_name)
            val contactRepository = activity.contactsRepository
            val name = contactRepository.getContactName(player.phoneNumber!!)
            activity.runOnUiThread { tv_other_player_name.text = name }
    }
}
