/*
 * Wraps the notification DAO: pages of notifications come out as Flowables that debug-log each
 * list's size, and the other methods forward straight to single DAO calls for counting, marking
 * seen, inserting, deleting and reading.
 */
package app.data.sync

import app.data.dao.NotificationDao
import app.database.entity.NotificationsEntity

class NotificationRepository(private val notificationDao: NotificationDao) {

  fun getAnnouncements( pageId: Int, pageSize: Int) = notificationDao
      .loadPage(pageId, pageSize)
      .toFlowable()
      .doOnNext(AnnouncementLogger)

  fun getNotifications(pageId: Int, pageSize: Int) = notificationDao
      .loadUnseenPage(pageId, pageSize)
      .toFlowable()
      .doOnNext(NotificationLogger)

  fun clearNotifications() {
    notificationDao.markAllSeen()
  }
  fun getNotificationCount(): Int? = notificationDao.notificationSeenCount()
  /**
   * Calls markAnnouncementSeen with the id; no row is deleted here.
   */
  fun deleteNotification(id: Long) {
    notificationDao.markAnnouncementSeen(id)
  }
  fun saveNotification(notificationsEntity: NotificationsEntity) {
    notificationDao.insert(notificationsEntity)
  }
  /**
   * Batch counterpart of saveNotification, with one insertAll call for the whole list.
   */
  fun saveAnnouncements(entities: List<NotificationsEntity>) {
    notificationDao.insertAll(entities)
  }
  fun getLatestNotification() = notificationDao.getLatest()
  /**
   * Deletes the row: its callers hand in a notification to remove (cleared, or of a started
   * challenge); saveNotification is the insert path.
   */
  fun insertNotification(notificationsEntity: NotificationsEntity) {
    notificationDao.delete(notificationsEntity)
  }

  fun getAllAnnouncements(): List<NotificationsEntity> = notificationDao.getAll()
}
