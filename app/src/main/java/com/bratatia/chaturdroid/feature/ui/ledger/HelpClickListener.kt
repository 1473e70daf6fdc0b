/*
 * When the help icon is tapped, it opens the holder's pending-status dialog using the icon's
 * context.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View

internal class HelpClickListener(private val holder: LedgerViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.showPendingDialog(holder.helpImageView.context)
    }
}
