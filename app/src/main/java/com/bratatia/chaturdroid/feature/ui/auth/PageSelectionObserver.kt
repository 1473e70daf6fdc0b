package com.bratatia.chaturdroid.feature.ui.auth

import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.widgets.LockableViewPager

class PageSelectionObserver(private val activity: InitialSetupActivity) : androidx.lifecycle.t<Int> {
    override fun a(integer: Int?) {
        val viewPager: LockableViewPager = activity.findViewById(R.id.container)
        // Indexes past the last child are ignored; a null index counts as page 0.
        if ((integer ?: 0) < viewPager.childCount) {
            activity.findViewById<LockableViewPager>(R.id.container)
                .a(integer ?: 0, true)
        }
    }
}
