/*
 * Debug-logs the size of each announcement list that getAnnouncements emits, passing the list on
 * unchanged.
 */
package app.data.sync

import app.database.entity.NotificationsEntity
import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

object AnnouncementLogger : Consumer<List<NotificationsEntity>> {
  override fun accept(dbList: List<NotificationsEntity>) {
    Log2.debug("Announcements *** ", "${dbList.size}")
  }
}
