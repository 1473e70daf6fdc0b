/*
 * Starts loading device contacts and gives ContactsParseCallback access to the phone util,
 * repository and emitter.
 */
package app.data.sync

import io.reactivex.CompletableEmitter
import org.jetbrains.anko.AnkoAsyncContext

class ImportLambda(val source: ContactsImportSource, val subscriber: CompletableEmitter) {
  fun importContacts(uiContext: AnkoAsyncContext<ContactRepository>) {
    source.contactsManager.loadContacts(ContactsParseCallback(this))
  }
}
