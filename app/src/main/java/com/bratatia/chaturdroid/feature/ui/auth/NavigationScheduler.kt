package com.bratatia.chaturdroid.feature.ui.auth

import java.util.concurrent.TimeUnit

/**
 * Delayed counterpart of ClassNavigator, used only for the user-setup route.
 */
class NavigationScheduler(val viewModel: AuthViewModel) : h.b.d.f_2<Class<*>> {
    override fun accept(t: Class<*>?) {
        // Hand the target on after a two-second delay
        h.b.l_2.c().a(2, TimeUnit.SECONDS).b(DelayedNavigation(this, t)).e()
    }
}
