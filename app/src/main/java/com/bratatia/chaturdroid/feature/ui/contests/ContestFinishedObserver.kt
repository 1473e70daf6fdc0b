/*
 * Sends the user from a running contest to its result screen once the finished flag becomes true.
 * It copies the community and user ids from the running activity's intent, adds that activity's
 * contest, and then closes the running activity.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Observer

class ContestFinishedObserver(private val activity: ContestRunningActivity) : Observer<Boolean> {
    override fun onChanged(finished: Boolean?) {
        if (finished == true) {
            val intent = Intent(activity, ContestResultActivity::class.java)
            intent.putExtra("arg_community_id", activity.intent.getStringExtra("arg_community_id"))
            intent.putExtra("arg_user_id", activity.intent.getStringExtra("arg_user_id"))
            intent.putExtra("arg_contest", activity.getContest() as Parcelable)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
