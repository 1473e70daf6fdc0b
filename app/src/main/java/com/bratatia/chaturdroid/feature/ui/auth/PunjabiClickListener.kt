/*
 * Handles the Punjabi button: it saves language "pa", sets the shared view model's page to 1,
 * subscribes to "pa_IN" notifications, then recreates the activity.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.view.View
import app.messaging.LocaleHelper
import app.messaging.NotificationHelper

class PunjabiClickListener(private val fragment: SelectLangFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        LocaleHelper.setLanguage(fragment.activity, "pa")
        fragment.authViewModel.pageIndex.value = 1
        NotificationHelper.subscribeToLang("pa_IN")
        fragment.activity?.recreate()
    }

}
