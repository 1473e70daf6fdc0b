/*
 * On click, toggles the drawer of the hosting HomeActivity; under any other activity, or with none
 * attached, the click does nothing.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import com.bratatia.chaturdroid.feature.ui.home.HomeActivity

internal class HomeNavClickListener(private val fragment: ProfileFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        (fragment.activity as? HomeActivity)?.toggleDrawer()
    }
}
