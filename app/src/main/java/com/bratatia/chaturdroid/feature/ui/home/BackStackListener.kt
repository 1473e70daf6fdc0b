/*
 * Rebuilds the home activity's options menu each time the fragment back stack changes.
 */
package com.bratatia.chaturdroid.feature.ui.home

import androidx.fragment.app.FragmentManager

internal class BackStackListener(private val activity: HomeActivity) :
    FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        activity.invalidateOptionsMenu()
    }
}
