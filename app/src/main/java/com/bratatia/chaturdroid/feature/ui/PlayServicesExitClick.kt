/*
 * Click handler for the Play services error snackbar's exit action; any click finishes the splash
 * activity.
 */
package com.bratatia.chaturdroid.feature.ui

import android.view.View

class PlayServicesExitClick(
    private val activity: SplashActivity
) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        finishActivity(it)
    }
    private var finishActivity = {
            it: View -> activity.finish()
    }
}
