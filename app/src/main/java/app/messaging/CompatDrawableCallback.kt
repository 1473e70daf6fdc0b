package app.messaging

import android.graphics.drawable.Drawable
import android.view.View

class CompatDrawableCallback(val view: View, val drawable: Drawable) : c.t.a.a.c_2.a_2() {

    /**
     * Posts the restart to the view's queue instead of starting it inline.
     */
    override fun a(drawable: Drawable?) {
        view.post(CompatDrawableStarter(this))
    }


}
