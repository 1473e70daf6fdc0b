package app.contacts

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.contacts.DeviceContacts.Contact

/**
 * Reads the device's contacts and their phone numbers through the ContactsContract provider (it
 * needs READ_CONTACTS).
 */
class ContactsManager(private val context: Context?) {

    interface Callback<T> {
        fun onResult(exception: Exception?, result: T?)
    }

    /**
     * Reads on the calling thread, so callers start it off the main thread. The callback gets the
     * contacts, one per contact id in the provider's order, or the exception that stopped the read.
     */
    fun loadContacts(callback: Callback<List<Contact>>) {
        val contacts = LinkedHashMap<String, Contact>()
        try {
            val projection = arrayOf(Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.NUMBER, Phone.LABEL)
            context!!.contentResolver.query(Phone.CONTENT_URI, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(4) ?: continue
                    val contact = contacts.getOrPut(cursor.getString(1)) { Contact(cursor.getString(1), cursor.getString(2), cursor.getString(3)) }
                    contact.phones?.add(Contact.Phone(cursor.getString(0), number, null, cursor.getString(5)))
                }
            }
        } catch (e: Exception) {
            callback.onResult(e, null)
            return
        }
        callback.onResult(null, contacts.values.toList())
    }
}
