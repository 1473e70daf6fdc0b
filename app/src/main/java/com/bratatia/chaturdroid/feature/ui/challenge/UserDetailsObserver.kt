/*
 * Passes each user details value from HomeViewModel to bindSelfDetails, which fills the user's own
 * card and ignores null.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.model.UserDetails

internal class UserDetailsObserver(private val activity: StartingQuizActivity) : Observer<UserDetails?> {
    override fun onChanged(userDetails: UserDetails?) {
        activity.bindSelfDetails(userDetails)
    }
}
