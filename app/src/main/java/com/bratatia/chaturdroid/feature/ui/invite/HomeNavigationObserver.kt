/*
 * Once the contacts import reports completion, builds the fragment's tabs and starts the home
 * activity's background services.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity

internal class HomeNavigationObserver(private val fragment: ContactsFragment) : Observer<Boolean> {
    override fun onChanged(isCompleted: Boolean?) {
        // A null or false value does nothing. The services start only when the host is a
        // HomeActivity.
        if (isCompleted == true) {
            fragment.setupTabs()
            (fragment.activity as? HomeActivity)?.startBackgroundServices()
        }
    }
}
