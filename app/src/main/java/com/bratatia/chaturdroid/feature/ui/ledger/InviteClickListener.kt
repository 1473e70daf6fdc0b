/*
 * Starts InviteAndEarnActivity with an explicit intent built from the coins fragment's context
 * whenever the invite button is tapped.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.content.Intent
import android.view.View
import com.bratatia.chaturdroid.feature.ui.earnmore.InviteAndEarnActivity

internal class InviteClickListener(private val fragment: CoinsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        val launchIntent = Intent(
                fragment.context,
                InviteAndEarnActivity::class.java
        )
        fragment.startActivity(launchIntent)
    }
}
