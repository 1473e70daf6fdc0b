/*
 * Handles search results the same way ContactsObserver handles pages: each WhatsApp number becomes
 * its own one-phone entry in contacts, errors go to error, and loading is cleared in both cases.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import app.database.entity.UserNameAndAllPhones
import io.reactivex.observers.DisposableObserver

class SearchContactsObserver(private val viewModel: InviteFriendsViewModel) :
    DisposableObserver<List<UserNameAndAllPhones>>() {
    override fun onComplete() {

    }

    override fun onNext(contacts: List<UserNameAndAllPhones>) {
        // One entry per WhatsApp number of each contact
        val whatsAppContacts = ArrayList<UserNameAndAllPhones>()
        // Entries copy only the id, userName and that single phone, so a contact with no WhatsApp
        // number or with null phones is left out.
        contacts.forEach { contact ->
            contact.phones?.forEach {
                if (it.type == "WhatsApp") {
                    val whatsAppContact = UserNameAndAllPhones(contact.id)
                    whatsAppContact.userName = contact.userName
                    whatsAppContact.phones = listOf(it)
                    whatsAppContacts.add(whatsAppContact)
                }
            }
        }

        viewModel.contacts.value = whatsAppContacts
        viewModel.loading.value = false
    }

    override fun onError(e: Throwable) {
        viewModel.error.value = e.message
        viewModel.loading.value = false
    }
}
