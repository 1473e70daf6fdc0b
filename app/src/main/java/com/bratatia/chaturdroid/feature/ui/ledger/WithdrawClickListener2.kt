/*
 * Confirms a withdrawal from the dialog. When withdrawals are not blocked and the total earning
 * reaches minWithdraw, it passes the amount held in the view tag to the listener.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds

internal class WithdrawClickListener2(private val fragment: WithdrawConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!fragment.blockWithdraw) {
            val totalContestsAmountAndWon = fragment.totalEarning
            // E.g. a minimum of 100 with earnings of 80 sends no request.
            if (fragment.minWithdraw <= totalContestsAmountAndWon) {
                val amt = fragment.requireView().findViewById<TextView>(ViewIds.withdrawAmt)

                val withdrawal = amt.tag as Double
                fragment.listener?.onWithdrawConfirmed(withdrawal)
            }
        }
        // The dialog closes whether or not a withdrawal was requested
        fragment.dismiss()
    }
}
