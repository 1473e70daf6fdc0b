/*
 * Forwards each non-null loaded contest to the details activity so it can build its tabs; null
 * updates are ignored.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import androidx.lifecycle.Observer

import com.bratatia.chaturdroid.feature.model.ContestModel

internal class ContestLoadObserver(
    private val activity: ContestDetailsActivity
) : Observer<ContestModel> {
    override fun onChanged(it: ContestModel?) {
        if (it != null) {
            activity.invokeSetupTabs(it)
        }
    }

}
