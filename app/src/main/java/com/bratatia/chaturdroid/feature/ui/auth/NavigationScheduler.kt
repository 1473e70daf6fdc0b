package com.bratatia.chaturdroid.feature.ui.auth

import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Delayed counterpart of ClassNavigator, used only for the user-setup route.
 */
class NavigationScheduler(val viewModel: AuthViewModel) : Consumer<Class<*>> {
    override fun accept(t: Class<*>?) {
        // Hand the target on after a two-second delay
        Maybe.empty<Any>().delay(2, TimeUnit.SECONDS).doOnComplete(DelayedNavigation(this, t)).subscribe()
    }
}
