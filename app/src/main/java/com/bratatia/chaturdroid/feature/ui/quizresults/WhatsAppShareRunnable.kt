/*
 * Builds a WhatsApp send link from the waiting activity's points, category, invite link and other
 * phone, then opens it when some app can handle it. On success the waiting activity finishes;
 * otherwise it only logs and stays open.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.application.Log2

internal class WhatsAppShareRunnable(
    private val activity: WaitingFriendResultActivity
) : Runnable {
    /**
     * Runs on the handler after the delay set in scheduleRedirect.
     */
    override fun run() {
        // Null points, category or link are formatted as the text "null".
        val message = activity.getString(
            R.string.challenge_friend_msg,
            activity.selfPoints,
            activity.category,
            activity.inviteLink
        )
        // A null phone leaves the phone parameter empty, and Uri.encode escapes the message so its
        // spaces or ampersands stay inside the text parameter.
        val uri =
            Uri.parse("whatsapp://send?phone=${activity.otherPhone ?: ""}&text=${Uri.encode(message)}&source=Chatur&data=Chatur")
        val shareIntent = Intent(Intent.ACTION_VIEW)
        shareIntent.data = uri
        val options =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ActivityOptions.makeSceneTransitionAnimation(
                activity
            ).toBundle() else null
        // resolveActivity gives null when no installed app handles the whatsapp scheme, which
        // avoids the exception startActivity would throw.
        if (shareIntent.resolveActivity(
                activity.packageManager
            ) != null
        ) {
            activity.startActivity(shareIntent, options)
            // Finishing only after a successful start keeps the waiting screen off the back stack.
            activity.finish()
        } else Log2.verbose("TAG", "No Intent available to handle action")
    }

}
