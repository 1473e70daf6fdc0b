package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

/**
 * The 11 AM one-off task: shows the day-1 or day-2 notification once its time has come.
 */
internal class ServiceFlagRunnable(private val service: ChaturTaskService) : Runnable {
    override fun run() {
        ChaturTaskService.checkDay1AndDay2(service)
    }
}
