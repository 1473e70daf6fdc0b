/*
 * Forwards a tap on a tab that was not already selected to the home view model's statusLiveData
 * and consumes it; re-tapping the current tab is left unhandled.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation

internal class BottomNavListener(private val activity: HomeActivity) : AHBottomNavigation.OnTabSelectedListener {

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        return if (!wasSelected) {
            activity.homeViewModel.statusLiveData.value = Pair(position, wasSelected)
            true
        } else {
            false
        }
    }
}
