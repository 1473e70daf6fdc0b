/*
 * Opens the withdrawal confirmation dialog for the stored balance, using limits from the
 * activity's remote config, and routes confirmation through WithdrawConfirmAdapter.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View
import com.bratatia.chaturdroid.feature.ui.BaseActivity

class WithdrawClickListener(
    val fragment: WalletFragment,
    val amount: Double
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a BaseActivity or remoteConfig, the minimum falls back to 100.0 and withdrawals
        // count as blocked.
        val min_withdraw_amt =
            (fragment.activity as? BaseActivity)?.remoteConfig?.getDouble("min_withdraw_amt") ?: 100.0
        val block_withdraw = (fragment.activity as? BaseActivity)?.remoteConfig?.getBoolean("block_withdraw") ?: true
        val confirmDialog =
            WithdrawConfirmDialog.newInstance(
                amount,
                min_withdraw_amt,
                block_withdraw
            )
        confirmDialog.setListener(WithdrawConfirmAdapter(this))
        val ft = fragment.childFragmentManager.beginTransaction()
        // A dialog already under this tag is removed in the same transaction, and the back stack
        // entry lets Back dismiss it.
        val prev = fragment.childFragmentManager.findFragmentByTag("confirmDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        confirmDialog.show(ft, "confirmDialog")
    }

}
