/*
 * Creates a new NotificationClickHandler per call, through which it reaches the fragment.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

internal class ClickHandlerProvider(internal val fragment: NotificationsFragment) :
    () -> NotificationClickHandler {

    override fun invoke() = NotificationClickHandler(this)

}
