/*
 * Click handler on the waiting screen that restarts the app at HomeActivity in a fresh task.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.content.Intent
import android.view.View
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity

internal class HomeNavigationListener(
    private val activity: WaitingFriendResultActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(activity, HomeActivity::class.java)
        // Used together with NEW_TASK, CLEAR_TASK wipes the existing back stack, so Back cannot
        // return to the waiting screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

}
