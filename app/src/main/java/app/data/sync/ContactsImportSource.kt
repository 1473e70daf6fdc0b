/*
 * Runs the contact import on a background thread through Anko doAsync on each subscription,
 * handing the emitter to ImportLambda so the parse callback can complete or fail it.
 */
package app.data.sync

import app.contacts.ContactsManager
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import org.jetbrains.anko.doAsync

class ContactsImportSource(
  val contactRepository: ContactRepository,
  val contactsManager: ContactsManager,
  val phoneUtil: PhoneNumberUtil
) : CompletableOnSubscribe {
  override fun subscribe(subscriber: CompletableEmitter) {
    contactRepository.doAsync { ImportLambda(this@ContactsImportSource, subscriber).importContacts(this@doAsync) }
  }
}
