/*
 * Wraps a (View) -> Unit function as a click listener that forwards each clicked view.
 */
package app.messaging

import android.view.View

internal class ActionClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(view)
    }

}
