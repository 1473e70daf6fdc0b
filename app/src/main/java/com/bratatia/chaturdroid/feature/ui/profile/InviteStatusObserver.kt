/*
 * Passes each Resource emitted by the observed LiveData on to
 * UseInviteCodeActivity.handleUserDetailsState.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import androidx.lifecycle.Observer
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.UserDetails

internal class InviteStatusObserver(
    private val activity: UseInviteCodeActivity
) : Observer<Resource<UserDetails>>{
    override fun onChanged(ev: Resource<UserDetails>?) {
        // Emissions are expected to be non-null; the !! throws on a null value before the handler
        // runs.
        activity.handleUserDetailsState(ev!!)
    }
}
