/*
 * Debug-logs the size of each unseen-notification page getNotifications emits, passing it on
 * unchanged.
 */
package app.data.sync

import app.database.entity.NotificationsEntity
import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Consumer

object NotificationLogger : Consumer<List<NotificationsEntity>> {
  override fun accept(dbList: List<NotificationsEntity>) {
    Log2.debug("Notifications *** ", "${dbList.size}")
  }
}
