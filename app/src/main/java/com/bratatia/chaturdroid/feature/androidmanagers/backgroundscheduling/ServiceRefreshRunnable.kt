package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

/**
 * The log task: uploads the pending tracked events and device logs.
 */
internal class ServiceRefreshRunnable(private val service: ChaturTaskService) : Runnable {
    override fun run() {
        ChaturTaskService.uploadEventsAndLogs(service)
    }
}
