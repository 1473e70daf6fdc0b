/*
 * The AndroidX compat form of the loop: when the animation ends, a CompatDrawableStarter is posted
 * on the view to start it again.
 */
package app.messaging

import android.graphics.drawable.Drawable
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class CompatDrawableCallback(val view: View, val drawable: Drawable) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        view.post(CompatDrawableStarter(this))
    }


}
