package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

/**
 * The repeating task: syncs the contacts, when they may be read, and refreshes the user's profile.
 */
internal class ServiceTaskRunnable(private val service: ChaturTaskService) : Runnable {
    override fun run() {
        ChaturTaskService.syncContactsIfPermitted(service)
        ChaturTaskService.refreshUserProfile(service)
    }
}
