/*
 * Bridges the dialog's confirmation callback to the wallet fragment, passing the confirmed amount
 * to withdrawViewModel.requestWithdraw.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

class WithdrawConfirmAdapter(
    private val dialogClick: WithdrawClickListener
) : WithdrawConfirmDialog.WithdrawConfirmListener {
    override fun onWithdrawConfirmed(amount: Double) {
        dialogClick.fragment.withdrawViewModel.requestWithdraw(amount)
    }

}
