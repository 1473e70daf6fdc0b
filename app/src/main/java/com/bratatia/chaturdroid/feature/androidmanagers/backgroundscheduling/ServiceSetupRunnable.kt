package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

/**
 * The periodic day check: the day-1 and day-2 notifications once their time has come, and the
 * notification for a user who has not opened the app for days.
 */
internal class ServiceSetupRunnable(private val service: ChaturTaskService) : Runnable {
    override fun run() {
        ChaturTaskService.checkDay1AndDay2(service)
        ChaturTaskService.showInactivityNotification(service)
    }
}
