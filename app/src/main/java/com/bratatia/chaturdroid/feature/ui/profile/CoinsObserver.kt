/*
 * Mirrors a UserDetails update into the profile's two balance labels, formatting the coin balance
 * and the winnings balance with AppUtils.formatCount.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import androidx.lifecycle.Observer
import app.databinding.ViewIds
import app.messaging.AppUtils
import com.bratatia.chaturdroid.feature.model.UserDetails

internal class CoinsObserver(private val fragment: ProfileFragment) : Observer<UserDetails> {
    override fun onChanged(userDetails: UserDetails?) {
        // A null update leaves both labels unchanged, and a null balance is shown as the formatted
        // value of 0.
        if (userDetails != null) {
            fragment.view?.findViewById<android.widget.TextView>(ViewIds.textCoins)?.let { textView ->
                textView.text = AppUtils.formatCount(userDetails.coinsBalance?.toLong() ?: 0L)
            }
            fragment.view?.findViewById<android.widget.TextView>(ViewIds.textViewRupees)?.let { textView ->
                textView.text = AppUtils.formatCount(userDetails.winningsBalance?.toLong() ?: 0L)
            }
        }
    }
}
