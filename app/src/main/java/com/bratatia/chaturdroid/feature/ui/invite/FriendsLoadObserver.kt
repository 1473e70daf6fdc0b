/*
 * Passes each non-null user-details resource emitted by the LiveData to the fragment's
 * handleResource, and drops null emissions.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import androidx.lifecycle.Observer
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.UserDetails

internal class FriendsLoadObserver(private val fragment: JoinedFriendsFragment) :
    Observer<Resource<UserDetails>> {
    override fun onChanged(t: Resource<UserDetails>?) {
        t?.let(fragment::handleResource)
    }
}
