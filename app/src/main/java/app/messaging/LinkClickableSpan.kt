/*
 * Clickable span bound to one link text and its listener; a click clears the text selection,
 * redraws the view, then calls the listener.
 */
package app.messaging

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkClickableSpan(private val linkPair: Pair<String, View.OnClickListener>): ClickableSpan() {

    override fun onClick(view: View) {
        val textView = view as TextView
        val spanned = textView.text
        // The host view must be a TextView whose text is Spannable; makeLinks sets it that way.
        Selection.setSelection(spanned as Spannable, 0)
        view.invalidate()
        linkPair.second.onClick(view)
    }

}
