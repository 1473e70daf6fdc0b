/*
 * Shared click listener for snackbar Dismiss actions; its only effect is a debug log line.
 */
package app.messaging

import android.view.View
import com.bratatia.chaturdroid.feature.application.Log2

internal object DismissClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Log2.debug("Snack", "Dismissed")
    }

}
