/*
 * Click handler with no state that only writes a warning log entry each time it is clicked.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.view.View
import com.bratatia.chaturdroid.feature.application.Log2

object DrawerLogClickListener : View.OnClickListener{

    override fun onClick(v: View?) {
        Log2.warning("TAG","Drawer")
    }

}
