package com.bratatia.chaturdroid.feature.ui.auth

/**
 * Runs when NavigationScheduler's delay ends; a null target is passed on unchanged.
 */
class DelayedNavigation(private val parent: NavigationScheduler, private val target: Class<*>?) : h.b.d.a_2 {
    override fun run() {
        parent.viewModel.navigationTarget.a(target)
    }

}
