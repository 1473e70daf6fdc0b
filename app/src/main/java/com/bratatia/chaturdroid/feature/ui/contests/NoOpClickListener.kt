/*
 * A click listener that ignores every click.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View

internal object NoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        return
    }
}
