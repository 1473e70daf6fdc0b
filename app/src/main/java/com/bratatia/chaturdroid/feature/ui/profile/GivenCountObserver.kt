/*
 * Shows the size of a Firestore query result as the given-challenges count, with a trailing space,
 * and logs it.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import androidx.lifecycle.Observer
import app.databinding.ViewIds
import com.google.firebase.firestore.QuerySnapshot
import com.bratatia.chaturdroid.feature.application.Log2

internal class GivenCountObserver(private val fragment: ProfileFragment) : Observer<Any> {
    override fun onChanged(data: Any?) {
        // Any value other than a non-null QuerySnapshot makes this cast throw.
        val query = data as QuerySnapshot
        fragment.requireView().findViewById<android.widget.TextView>(ViewIds.tv_given_ch_count).text = "${query.size()} "
        Log2.debug("ProfileFragment", "Given:${query.size()}")
    }
}
