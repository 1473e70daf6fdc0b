/*
 * Click handler that reruns the permission check held in QuizResultActivity's companion for the
 * given activity.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.view.View

internal class RetryClickListener(
    private val activity: QuizResultActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        QuizResultActivity.recheckPermissions(activity)
    }
}
