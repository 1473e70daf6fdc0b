/*
 * Click handler that hands a tap to the hosting activity's back-press handling, if attached.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View

internal class BackClickListener2(private val fragment: CoinsFragment) : View.OnClickListener {

    override fun onClick(p0: View?) {
        fragment.activity?.onBackPressed()
    }
}
