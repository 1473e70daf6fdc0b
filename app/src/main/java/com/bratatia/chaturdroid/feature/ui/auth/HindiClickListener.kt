/*
 * Handles the Hindi button: it saves language "hi", sets the shared view model's page to 1,
 * subscribes to "hi_IN" notifications, then recreates the activity.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.view.View
import app.messaging.LocaleHelper
import app.messaging.NotificationHelper

class HindiClickListener(private val fragment: SelectLangFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        LocaleHelper.setLanguage(fragment.activity, "hi")
        fragment.authViewModel.pageIndex.value = 1
        NotificationHelper.subscribeToLang("hi_IN")
        fragment.activity?.recreate()
    }

}
