/*
 * Forwards each result resource from the view model to handleChallengeState on
 * StartingQuizActivity, which switches the screen by its status.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import androidx.lifecycle.Observer
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.ChallengeResponse

internal class StartingQuizResourceObserver(private val activity: StartingQuizActivity) : Observer<Resource<ChallengeResponse?>> {
    override fun onChanged(resource: Resource<ChallengeResponse?>?) {
        activity.handleChallengeState(resource!!)
    }
}
