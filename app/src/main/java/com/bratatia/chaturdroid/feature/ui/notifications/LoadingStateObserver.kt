/*
 * Shows the fragment's progress bar unless the observed value is exactly false; null and true both
 * show it, and without a fragment view nothing happens.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R

internal class LoadingStateObserver(private val fragment: NotificationsFragment) :
    Observer<Boolean> {

    override fun onChanged(loading: Boolean?) {
        val progressBar =
            fragment.view?.findViewById<ProgressBar>(R.id.progressBar)
        progressBar?.run {
            visibility = if (loading == false) View.GONE else View.VISIBLE
        }
    }
}
