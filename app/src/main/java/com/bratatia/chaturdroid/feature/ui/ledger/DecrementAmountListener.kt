/*
 * Steps the dialog's withdrawal amount down by minWithdraw, clamped at minWithdraw, keeping the
 * text and the Double tag in sync.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import java.util.Locale
import kotlin.math.max

internal class DecrementAmountListener(private val fragment: WithdrawConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View?) {

        val amt = fragment.requireView().findViewById<TextView>(ViewIds.withdrawAmt)
        val v1 = amt.tag as Double - fragment.minWithdraw

        // E.g. tag 150 with minimum 100 gives 50, raised to 100.
        amt.text = String.format(Locale.US, "%.2f", max(v1, fragment.minWithdraw))
        amt.tag = max(v1, fragment.minWithdraw)
    }
}
