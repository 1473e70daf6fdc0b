package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

/**
 * The one-off task run at once: syncs the contacts, when the contacts may be read.
 */
internal class ServiceCheckRunnable(private val service: ChaturTaskService) : Runnable {
    override fun run() {
        ChaturTaskService.syncContactsIfPermitted(service)
    }
}
