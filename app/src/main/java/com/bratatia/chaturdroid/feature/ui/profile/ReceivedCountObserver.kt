/*
 * Shows the size of a Firestore query result as the received-challenges count, with a trailing
 * space, after logging it.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import androidx.lifecycle.Observer
import app.databinding.ViewIds
import com.google.firebase.firestore.QuerySnapshot
import com.bratatia.chaturdroid.feature.application.Log2

internal class ReceivedCountObserver(private val fragment: ProfileFragment) : Observer<Any> {
    override fun onChanged(data: Any?) {
        val query = data as QuerySnapshot
        Log2.debug("ProfileFragment", "Received:${query.size()}")
        // requireView throws if the fragment has no view when this update arrives.
        fragment.requireView().findViewById<android.widget.TextView>(ViewIds.tv_rece_ch_count).text = "${query.size()} "
    }
}
