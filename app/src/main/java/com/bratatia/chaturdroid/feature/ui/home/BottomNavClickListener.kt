/*
 * On a click, selects the bottom navigation tab at index 2 and shows fragment 2 through the home
 * activity.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.view.View
import com.bratatia.chaturdroid.feature.R
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation

class BottomNavClickListener(

    private val activity : HomeActivity

): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<AHBottomNavigation>(R.id.bottomNavigation)?.apply {
            currentItem = 2
        }
        activity.showFragment(2 ,false)
    }

}
