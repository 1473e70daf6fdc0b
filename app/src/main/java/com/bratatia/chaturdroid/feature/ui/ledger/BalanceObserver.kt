/*
 * Refreshes the total-coins header whenever the observed user details change, showing 0 when the
 * details or their coin balance are null.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.widget.TextView
import androidx.lifecycle.Observer
import app.databinding.ViewIds
import app.messaging.formatCount
import com.bratatia.chaturdroid.feature.model.UserDetails

internal class BalanceObserver(private val fragment: CoinsFragment) : Observer<UserDetails> {
    override fun onChanged(t: UserDetails?) {
        val textTotalCoins = fragment.requireView().findViewById<TextView>(ViewIds.textTotalCoins)
        // E.g. a balance of 1500 becomes 1500L before formatting; a null update also becomes 0L.
        val coinsBalance = t?.coinsBalance?.toLong() ?: 0L
        textTotalCoins.text = coinsBalance.formatCount()
    }
}
