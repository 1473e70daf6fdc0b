/*
 * Serves contacts from the contact DAO as Observables that debug-log each list's size, maps a
 * phone to a contact name, and starts the device import. importContacts wraps ContactsImportSource
 * in a Completable, so nothing is imported until it is subscribed, and the import writes back
 * through getPhoneDao and getContactDao.
 */
package app.data.sync

import app.contacts.ContactsManager
import app.data.dao.ContactDao
import app.data.dao.PhoneDao
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Completable

class ContactRepository(private val contactDao: ContactDao,private val phoneDao: PhoneDao) {

  fun getContacts() = contactDao.getAll()
      .toObservable()
      .doOnNext(AllContactsLogger)

  fun getContactDao() = contactDao
  fun getPhoneDao() = phoneDao

  fun getContactsPage(pageId: Int, pageSize: Int) = contactDao.loadPage(pageId, pageSize)
      .toObservable()
      .doOnNext(ContactsPageLogger)

  /**
   * The term gets % wildcards on both sides before it reaches the DAO.
   */
  fun searchContacts( searchTerm: String, pageId: Int, pageSize: Int) = contactDao.searchPage("%$searchTerm%", pageId, pageSize)
      .toObservable()
      .doOnNext(ContactSearchLogger)

  /**
   * Two lookups, from phone row to contactId and then to the contact's name; null when either row
   * is missing.
   */
  fun getContactName(phone: String): String? {
    val entity = phoneDao.findById(phone)
    return entity?.let{ contactDao.findById(it.contactId)?.name }
  }

  fun importContacts(
    contactsManager: ContactsManager,
    phoneUtil: PhoneNumberUtil
  ): Completable = Completable.create(ContactsImportSource(this, contactsManager, phoneUtil))
}
