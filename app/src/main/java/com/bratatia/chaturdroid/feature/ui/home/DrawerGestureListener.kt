/*
 * Gives the drawer list its gesture handling: single taps count as handled, and a long press is
 * forwarded as a long-click on the list row under the touch, with that row's adapter position.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DrawerGestureListener(

                            private val drawerListener: FragmentDrawer.RecyclerTouchListener,
                            private val recyclerView: RecyclerView

                                    ) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // This is null when the press falls outside every row, and then nothing is reported.
        val child = recyclerView.findChildViewUnder(e.x, e.y)
        if (child != null && drawerListener.listener != null) {
            drawerListener.listener!!.onItemLongClick(child, recyclerView.getChildAdapterPosition(child))
        }
    }

}
