/*
 * Listener for the end of the fade-out: it removes the overlay from the layout first, and only
 * then runs the follow-up handler.
 */
package app.messaging

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.FrameLayout

internal class RemoveViewListener(
    private val layout: FrameLayout,
    private val group: ViewGroup?,
    private val onEnd: ProgressHandler
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        layout.removeView(group)
        onEnd()
    }

}
