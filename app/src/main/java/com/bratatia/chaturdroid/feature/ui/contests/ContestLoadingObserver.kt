/*
 * Mirrors the loading flag on the contest screen. While loading is true the list is hidden and the
 * progress bar shown; for false or null it is the reverse.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R

class ContestLoadingObserver(private val fragment: ContestsFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        val contestList = fragment.requireView().findViewById<RecyclerView>(R.id.rv_contests)
        contestList.visibility = if (loading != null && loading) View.GONE else View.VISIBLE

        val msg = fragment.requireView().findViewById<TextView>(R.id.tv_no_data)
        // The empty message is hidden on every change, so it stays hidden if the loading flag
        // changes after ContestListObserver has shown it.
        msg.visibility = View.GONE

        val pb = fragment.requireView().findViewById<ProgressBar>(R.id.progressBar)
        pb.visibility = if (loading == true) View.VISIBLE else View.GONE
    }
}
