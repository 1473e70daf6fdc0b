/*
 * Click handler that sends a tap to the contest details screen's back handling.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.view.View

internal class ContestDetailBackListener(
    private val activity: ContestDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
