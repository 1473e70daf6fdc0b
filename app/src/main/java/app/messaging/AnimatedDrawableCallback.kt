/*
 * Loops a platform animated drawable: each time it ends, a restart is posted to the view's message
 * queue.
 */
package app.messaging

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.view.View

class AnimatedDrawableCallback(val view: View, val drawable: Drawable) : Animatable2.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        view.post(AnimatedVectorStarter(this))
    }

}
