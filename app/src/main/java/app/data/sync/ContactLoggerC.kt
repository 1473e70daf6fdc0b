/*
 * Debug-logs the size of each search result page searchContacts emits, using the shared contact
 * logging tag.
 */
package app.data.sync

import app.database.entity.UserNameAndAllPhones
import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

object ContactSearchLogger : Consumer<List<UserNameAndAllPhones>> {
  override fun accept(dbContacts: List<UserNameAndAllPhones>) {
    Log2.debug("REPOSITORY DB *** ", "${dbContacts.size}")
  }
}
