package app.contacts

/**
 * The device's contacts as [ContactsManager] reads them from the ContactsContract provider.
 */
object DeviceContacts {

    /**
     * A contact with the phone numbers stored for it.
     */
    class Contact(val contactId: String, val name: String?, val photoUri: String?, val phones: MutableList<Phone>? = ArrayList()) {

        /**
         * One phone number of a contact, with the label given to it. The import writes the parsed
         * value and its region back.
         */
        class Phone(val id: String, var value: String, var regionCode: String?, val label: String?)
    }
}
