package com.bratatia.chaturdroid.feature.ui.auth

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.widgets.LockableViewPager

class PageSelectionObserver(private val activity: InitialSetupActivity) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        val viewPager: LockableViewPager = activity.findViewById(R.id.container)
        // Indexes past the last page are ignored; a null index counts as page 0.
        if ((integer ?: 0) < (viewPager.adapter?.count ?: 0)) {
            activity.findViewById<LockableViewPager>(R.id.container)
                .setCurrentItem(integer ?: 0, true)
        }
    }
}
