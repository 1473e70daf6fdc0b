/*
 * Steps the dialog's withdrawal amount up by minWithdraw, capped at the given limit, keeping the
 * text and the Double tag in sync.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import java.util.Locale
import kotlin.math.min

internal class IncrementAmountListener(private val fragment: WithdrawConfirmDialog, private val limit: Double) : View.OnClickListener {

    override fun onClick(v: View?) {
        val amt = fragment.requireView().findViewById<TextView>(ViewIds.withdrawAmt)
        val v1 = amt.tag as Double + fragment.minWithdraw

        // E.g. tag 450, step 100 and limit 500 give 550, capped to 500 and shown as 500.00.
        amt.text = String.format(Locale.US, "%.2f", min(v1, limit))
        amt.tag = min(v1, limit)
    }
}
