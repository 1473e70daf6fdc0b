/*
 * Passes each resource update it observes to ContestRunningActivity.handleResultFor, together with
 * the activity it was created for.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.lifecycle.Observer
import app.network.api.Resource

class ContestStateObserver(private val activity: ContestRunningActivity) : Observer<Resource<Any>> {
    override fun onChanged(resource: Resource<Any>?) {
        ContestRunningActivity.handleResultFor(activity, resource!!)
    }
}
