package com.bratatia.chaturdroid.feature.ui.profile

import androidx.lifecycle.Observer
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.UserDetails

class ProfileResultObserver(private val fragment: ProfileEditFragment) :
    Observer<Resource<UserDetails>?> {
    /**
     * Null results are dropped, and only non-null ones reach handleUpdateState.
     */
    override fun onChanged(it: Resource<UserDetails>?) {
        it?.let { result -> fragment.handleUpdateState(result) }
    }
}
