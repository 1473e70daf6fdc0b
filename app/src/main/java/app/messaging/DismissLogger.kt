/*
 * Singleton usable wherever a (View) -> Unit is expected; invoking it only writes a debug log of a
 * dismissal.
 */
package app.messaging

import android.view.View
import com.bratatia.chaturdroid.feature.application.Log2

internal object DismissLogger : (View)->Unit {

    fun logDismissed(v: View) {
        Log2.debug("Snack", "Dismissed")
    }

    override fun invoke(v: View) {
        logDismissed(v)
    }
}
