/*
 * Text watcher that logs all three edit callbacks at debug level and, after each change, passes
 * the full new text as a String to the callback.
 */
package app.messaging

import android.text.Editable
import android.text.TextWatcher
import com.bratatia.chaturdroid.feature.application.Log2

internal class TextChangeWatcher(private val callback: (String)->Unit) : TextWatcher  {

    override fun afterTextChanged(p0: Editable?) {
        Log2.debug("onTextChanged", p0.toString())
        // A null Editable reaches the callback as the string "null", because Kotlin's nullable
        // toString returns that text.
        callback(p0.toString())
    }

    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
        Log2.debug("beforeTextChanged", "$p0 $start $after")
    }

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
        Log2.debug("onTextChanged", "$p0 $start $before")
    }
}
