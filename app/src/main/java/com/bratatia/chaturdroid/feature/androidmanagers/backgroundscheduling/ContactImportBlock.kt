package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.ContactList
import com.bratatia.chaturdroid.feature.model.ContactPost
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.jetbrains.anko.AnkoAsyncContext

/**
 * The contacts sync, run off the main thread: imports the device's contacts into the local store, then
 * posts every stored phone with its contact's name, so that the server knows the user's friends.
 */
internal class ContactImportBlock(private val service: ChaturTaskService) {
    fun importContacts(context: AnkoAsyncContext<ChaturTaskService>) {
        try {
            service.contactsRepository.importContacts(
                ChaturTaskService.getContactsManager(service), PhoneNumberUtil.createInstance(service)
            ).blockingAwait()
            val posts = service.contactsRepository.getContacts().blockingFirst().flatMap { contact ->
                contact.phones.orEmpty().map { ContactPost(contact.userName, it.phoneNumber, it.type == "WhatsApp") }
            }
            val response = service.contactsApiService.postContacts(ContactList(posts)).blockingFirst()
            Log2.debug("ChaturTaskService", "contacts posted: ${posts.size}, ${response.data}")
        } catch (e: Exception) {
            Log2.verboseWithError("ChaturTaskService", "contacts sync failed", e)
        }
    }
}
