/*
 * Shows the details screen's progress bar while the loading flag is true and hides it for false or
 * null.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.bratatia.chaturdroid.feature.R

internal class ProgressObserver(
    private val activity: ContestDetailsActivity
) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        activity.findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (it == true) View.VISIBLE else View.GONE
    }

}
