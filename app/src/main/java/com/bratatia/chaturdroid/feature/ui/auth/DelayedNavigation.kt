/*
 * Posts the stored target to the scheduler's view model when the delay ends; a null target is
 * posted as null.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import io.reactivex.functions.Action

class DelayedNavigation(private val parent: NavigationScheduler, private val target: Class<*>?) : Action {
    override fun run() {
        parent.viewModel.navigationTarget.postValue(target)
    }

}
