/*
 * Ends a one-off challenge lookup started by NotificationsFragment.fetchResults: it disposes that
 * subscription, hides the progress dialog and hands the challenge to the fragment's result screen.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import app.messaging.UiHelpers
import io.reactivex.disposables.Disposable

// Shows the result for the first non-null challenge, then detaches itself and resets the value.
class ChallengeObserver(private val fragment:NotificationsFragment, private val disposable: Disposable) : Observer<Challenge> {
    override fun onChanged(challenge: Challenge?) {
         // The null this observer writes at the end is ignored here too.
         challenge ?: return
        fragment.showQuizResult(challenge)

        if (!disposable.isDisposed) disposable.dispose()
        (fragment.activity as? BaseActivity)?.let {
            UiHelpers.hideProgress(it)
        }
        fragment.userChallengesViewModel.challenges.removeObserver(this)
        // Cleared after detaching because LiveData replays its latest value, so a later observer
        // would otherwise reopen the same result.
        fragment.userChallengesViewModel.challenges.value = null
    }
}
