/*
 * Click handler that closes the withdraw confirmation dialog and does nothing else.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View

internal class DismissClickListener(private val fragment: WithdrawConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
