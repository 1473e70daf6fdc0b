/*
 * Runnable that restarts the drawable held by an AnimatedDrawableCallback, which must be a
 * platform AnimatedVectorDrawable.
 */
package app.messaging

import android.graphics.drawable.AnimatedVectorDrawable

internal class AnimatedVectorStarter(private val callback: AnimatedDrawableCallback) : Runnable {
    override fun run() {
        callback.drawable.let {
            (it as AnimatedVectorDrawable).start()
        }
    }
}
