/*
 * Turns a page of contacts into the list the invite screen shows and publishes it, or the error
 * message, on InviteFriendsViewModel. The loading flag is cleared in both cases.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import app.database.entity.UserNameAndAllPhones
import io.reactivex.observers.DisposableObserver

class ContactsObserver(private val viewModel: InviteFriendsViewModel) :
    DisposableObserver<List<UserNameAndAllPhones>>() {
    override fun onComplete() {

    }

    override fun onNext(contacts: List<UserNameAndAllPhones>) {
        // One entry per WhatsApp number of each contact
        val whatsAppContacts = ArrayList<UserNameAndAllPhones>()
        // A contact with two WhatsApp numbers and one other number yields two entries, each with
        // its id, name and one phone; contacts with null phones yield none.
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
