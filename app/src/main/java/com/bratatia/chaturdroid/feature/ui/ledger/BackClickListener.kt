/*
 * Sends a click to the hosting activity's back handling, if the fragment is attached.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View

class BackClickListener(private val fragment: WalletFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }

}
