package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

/**
 * The day-0 task, run just after the first start: shows the day-0 notification unless it was shown.
 */
internal class ServiceStartRunnable(private val service: ChaturTaskService) : Runnable {
    override fun run() {
        ChaturTaskService.showDay0Notification(service)
    }
}
