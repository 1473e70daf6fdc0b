/*
 * Passes each observed tab position and its selected flag to the home activity's showFragment,
 * ignoring null.
 */
package com.bratatia.chaturdroid.feature.ui.home

import androidx.lifecycle.Observer

internal class TabSelectionObserver(private val activity: HomeActivity) :
    Observer<Pair<Int, Boolean>> {

    override fun onChanged(tabPosition: Pair<Int, Boolean>?) {
        tabPosition?.let {
            activity.showFragment(it.first, it.second)
        }
    }
}
