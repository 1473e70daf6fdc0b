/*
 * Shows a progress indicator while the loading value is true; false or null hides it.
 */
package com.bratatia.chaturdroid.feature.ui

import androidx.lifecycle.Observer
import app.messaging.UiHelpers

class LoadingStateObserver(
    private val activity: BaseActivity
) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean?) {
        if (isLoading == true) {
            UiHelpers.showProgress(activity, "Working ...")
        } else {
            UiHelpers.hideProgress(activity)
        }
    }
}
