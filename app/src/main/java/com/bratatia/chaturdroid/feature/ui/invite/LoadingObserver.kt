/*
 * Shows the progress bar for true and for null, hides it only for false, and does nothing when the
 * fragment has no view.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R

class LoadingObserver(private val fragment: InviteFriendsFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility =
            if (it == false) View.GONE else View.VISIBLE
    }
}
