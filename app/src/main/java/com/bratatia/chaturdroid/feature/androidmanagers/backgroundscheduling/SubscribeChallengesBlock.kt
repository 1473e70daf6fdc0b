package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import app.messaging.LocaleHelper
import app.messaging.NotificationHelper
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Subscribes the device again to the push topic of the user's language, the one that challenge and
 * other push updates come on, as choosing a language does.
 */
internal class SubscribeChallengesBlock(private val service: ChaturTaskService) {
    fun subscribeToUpdates(context: AnkoAsyncContext<ChaturTaskService>) {
        NotificationHelper.subscribeToLang(LocaleHelper.getSavedLanguage(service) + "_IN")
    }
}
