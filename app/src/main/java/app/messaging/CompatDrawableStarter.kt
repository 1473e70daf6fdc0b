/*
 * Runnable that restarts the owner's drawable, which must be an AnimatedVectorDrawableCompat,
 * completing one turn of the compat loop.
 */
package app.messaging

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

internal class CompatDrawableStarter(private val owner: CompatDrawableCallback) : Runnable {
    override fun run() {
        owner.drawable.let {
            (it as AnimatedVectorDrawableCompat).start()
        }
    }

}
