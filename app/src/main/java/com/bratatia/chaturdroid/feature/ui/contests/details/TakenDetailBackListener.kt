/*
 * Click handler that routes a tap to the taken-contest screen's back handling.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.view.View

internal class TakenDetailBackListener(
    private val activity: ContestTakenDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
