/*
 * Handles the English button: it saves language "en", sets the shared view model's page to 1,
 * subscribes to "en_IN" notifications, then recreates the activity.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.view.View
import app.messaging.LocaleHelper
import app.messaging.NotificationHelper

class EnglishClickListener(private val fragment: SelectLangFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        LocaleHelper.setLanguage(fragment.activity, "en")
        fragment.authViewModel.pageIndex.value = 1
        NotificationHelper.subscribeToLang("en_IN")
        fragment.activity?.recreate()
    }

}
