package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View

/**
 * A shared click listener whose onClick does nothing.
 */
object NoOpClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        //no-op
    }
}
