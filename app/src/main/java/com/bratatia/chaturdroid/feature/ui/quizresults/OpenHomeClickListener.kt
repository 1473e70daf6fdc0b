/*
 * Click handler on the quiz result screen that opens HomeActivity with 0 under
 * arg_display_fragment, in a task cleared of all earlier activities.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.content.Intent
import android.view.View
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity

internal class OpenHomeClickListener(
    private val activity: QuizResultActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("arg_display_fragment", 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        // The result activity is finished explicitly right after the new task is launched.
        activity.finish()
    }

}
