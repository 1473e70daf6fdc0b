/*
 * Applies a language chosen in the dialog. It moves the notification topic from the old language
 * to the new one, saves the new language, writes it into the user details and recreates the
 * activity.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.content.Intent
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.application.Log2
import app.messaging.LocaleHelper
import app.messaging.NotificationHelper

class LanguageChangeListener(

    private val factory: LanguageChangeListenerFactory

) : ChangeLanguageDialogFragment.LanguageSelectListener {

    override fun onLanguageSelected(lang: String) {

        val activity = factory.activity

        // This is read before setLanguage overwrites it, so the old topic can still be
        // unsubscribed. For example, en gives the topic en_IN.
        val currentLang = LocaleHelper.getSavedLanguage(activity)

        Log2.debug("CurrentLang", currentLang)

        NotificationHelper.unsubscribeFromLang(currentLang +"_IN")

        //Internal Language Call
        LocaleHelper.setLanguage(activity, lang)

        NotificationHelper.subscribeToLang(lang +"_IN")

        // Replaces the launch intent with an empty one, so the recreated activity sees no earlier
        // action or extras.
        activity.intent = Intent()

        activity.userDetailsViewModel.updateUserDetails(
            UserDetails(lang = LocaleHelper.getSavedLanguage(activity) + "_IN")
        )

        activity.recreate()

    }

}
