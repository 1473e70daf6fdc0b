/*
 * Debug-logs the size of each contact page getContactsPage emits, under the same tag as the other
 * contact loggers.
 */
package app.data.sync

import app.database.entity.UserNameAndAllPhones
import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

object ContactsPageLogger : Consumer<List<UserNameAndAllPhones>> {
  override fun accept(dbContacts: List<UserNameAndAllPhones>) {
    Log2.debug("REPOSITORY DB *** ", "${dbContacts.size}")
  }
}
