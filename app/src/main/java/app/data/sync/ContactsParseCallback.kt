/*
 * Turns device contacts into database rows once ContactsManager delivers them, then ends the
 * import Completable. Each phone is stripped to digits, parsed with IN as the default region and
 * kept only if libphonenumber types it as mobile; valid numbers are rewritten to E.164. Only
 * phones labelled WhatsApp are stored, with their contacts, through the repository's DAOs before
 * the emitter completes.
 */
package app.data.sync

import app.contacts.ContactsManager.Callback
import app.contacts.DeviceContacts.Contact
import app.database.entity.ContactEntity
import app.database.entity.PhoneEntity
import com.bratatia.chaturdroid.feature.application.Log2
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class ContactsParseCallback(
  val owner: ImportLambda
) : Callback<List<Contact>> {
  override fun onResult(exception: Exception?, result: List<Contact>?) {
    // A load error fails the Completable at once and nothing is written to the DAOs.
    if (exception != null) {
      //in case of error
      owner.subscriber.onError(exception)
      return
    }
    Log2.debug("StartingParsing", System.currentTimeMillis().toString())
    //parsing mobile numbers
    val contactEntities = HashMap<String, ContactEntity>()
    val phoneEntities = HashMap<String, PhoneEntity>()
    // A null result leaves both maps empty, so empty lists are still handed to replaceAll.
    result?.let { contacts ->
      contacts.forEach { contact ->
        contact.phones?.let { phones ->
          val validPhones = ArrayList<Contact.Phone>()
          phones.forEach {
            var isValidPhone = false
            try {
              // Drops whitespace, plus signs, everything from an @ on, and any other non-digit:
              // "+91 98765 43210" becomes "919876543210".
              val phoneNumber = it.value.replace("\\s|\\+|@\\/?(.*)|[^0-9]".toRegex(), "")
              // numbers starting with 0 or having 10 digits are parsed as they are, others as international
              val parsedPhone = owner.source.phoneUtil.parse(if (phoneNumber.startsWith("0") or (phoneNumber.length == 10)) phoneNumber else "+$phoneNumber", "IN")
              if (owner.source.phoneUtil.isValidNumber(parsedPhone) && owner.source.phoneUtil.isPossibleNumber(parsedPhone)) {
                it.regionCode = owner.source.phoneUtil.getRegionCodeForCountryCode(parsedPhone.countryCode)
                it.value = owner.source.phoneUtil.format(parsedPhone, PhoneNumberUtil.PhoneNumberFormat.E164)
              }
              val type = owner.source.phoneUtil.getNumberType(parsedPhone)
              // Keeping a phone rests on this type alone, not on the validity check above; parse
              // failures land in the catch and are dropped.
              isValidPhone = type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE || type == PhoneNumberUtil.PhoneNumberType.MOBILE
            } catch (e: Exception) {
              Log2.debug("Error:", "${it.value}: ${e.localizedMessage}")
              isValidPhone = false
            }
            if (isValidPhone) validPhones.add(it)
          }
          // Groups by the normalized value, yet every WhatsApp phone in a group is still stored
          // under its own id.
          val groups = validPhones.groupBy { it.value }
          groups.forEach { (_, phoneSet) ->
            val whatsappOnly = phoneSet.filter { phone -> phone.label == "WhatsApp" }
            whatsappOnly.forEach {
              // Keyed by contactId, so a contact with several WhatsApp numbers is written once;
              // contacts without any get no row.
              contactEntities[contact.contactId] = ContactEntity(contact.contactId, contact.name, contact.photoUri)
              phoneEntities.put(it.id, PhoneEntity(it.id, contact.contactId, it.value, it.regionCode, type = it.label))
            }
          }
        }
      }
    }

    //save data
    owner.source.contactRepository.getPhoneDao().replaceAll(phoneEntities.values.toList())
    // Phones are written before contacts, and onComplete fires only after both writes.
    owner.source.contactRepository.getContactDao().replaceAll(contactEntities.values.toList())

    Log2.debug("EndParsing", System.currentTimeMillis().toString())
    owner.subscriber.onComplete()
    Log2.warning("Contacts", "${result?.size}" + "  Imported")
  }
}
