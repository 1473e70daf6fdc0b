/*
 * Checks NotificationRepository, which keeps plain notifications (type CHALLENGE_RECEIVED) apart
 * from announcements (type ANNOUNCEMENTS). An announcement holds its start in creationTime and its
 * end in endTime. Writes and single-value reads run inside offMain, while paged reads subscribe on
 * the io scheduler and take the first emission. now is read once per test instance, so every time
 * in a test is relative to the same instant.
 */
package app.data.sync

import app.data.offMain
import app.data.openDatabase
import app.database.entity.NotificationsEntity
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationRepositoryTest {

    private val db = openDatabase()
    private val repository = NotificationRepository(db.notificationDao())
    /**
     * One hour in milliseconds, used to place announcement windows around now.
     */
    private val hour = 3_600_000L
    private val now = System.currentTimeMillis()

    @After
    fun tearDown() = db.close()

    private fun notification(id: Long, creationTime: Long = now) =
        NotificationsEntity(id, "challenge $id", type = "CHALLENGE_RECEIVED", creationTime = creationTime)

    /**
     * With the defaults, an announcement is unread and active from one hour before now to one hour
     * after.
     */
    private fun announcement(id: Long, start: Long = now - hour, end: Long = now + hour, isRead: Boolean = false) =
        NotificationsEntity(id, "announcement $id", type = "ANNOUNCEMENTS", isRead = isRead, creationTime = start, endTime = end)

    /**
     * Returns the ids of one page, in the order the repository lists them.
     */
    private fun listed(limit: Int, offset: Int) =
        repository.getNotifications(limit, offset).subscribeOn(Schedulers.io()).blockingFirst().map { it.id }

    @Test
    fun savedNotificationsAreListedWithoutAnnouncementsAndCanBeRemoved() {
        offMain {
            repository.saveNotification(notification(1))
            repository.saveAnnouncements(listOf(announcement(2)))
        }
        // The announcement saved alongside is not listed.
        assertEquals(listOf(1L), listed(20, 0))

        // Passing id 1 to insertNotification is expected to take it off the listing, which the
        // next assertion shows as an empty list.
        offMain { repository.insertNotification(notification(1)) }
        assertEquals(emptyList<Long>(), listed(20, 0))
    }

    @Test
    fun notificationPagesTakeTheLimitThenTheOffsetNewestFirst() {
        // Creation times now+1 through now+5 make id 5 the newest, so the full order is 5, 4, 3,
        // 2, 1.
        offMain { (1L..5L).forEach { repository.saveNotification(notification(it, creationTime = now + it)) } }

        // Limit 2 with offset 2 skips 5 and 4 and gives 3 and 2; offset 4 leaves only 1.
        assertEquals(listOf(3L, 2L), listed(2, 2))
        assertEquals(listOf(1L), listed(20, 4))
    }

    @Test
    fun currentAnnouncementIsTheNewestActiveUnreadOne() {
        offMain {
            // Announcements 1 and 2 are active and unread. Number 3 is read, number 4 ended an
            // hour ago, and number 5 starts in an hour. Only 1 and 2 count, and 2 is newest
            // because it started later.
            repository.saveAnnouncements(listOf(
                announcement(1, start = now - 2 * hour),
                announcement(2, start = now - hour),
                announcement(3, start = now - hour / 2, isRead = true),
                announcement(4, start = now - 2 * hour, end = now - hour),
                announcement(5, start = now + hour, end = now + 2 * hour)))
            // A plain notification, which is never taken as the latest.
            repository.saveNotification(notification(6))
        }

        assertEquals(2L, offMain { repository.getLatestNotification() }!!.id)
        val active = repository.getAnnouncements(20, 0).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf(2L, 1L), active.map { it.id })

        // Deleting the newest active announcement promotes the next one; deleting that too leaves
        // none, so the result is null.
        offMain { repository.deleteNotification(2) }
        assertEquals(1L, offMain { repository.getLatestNotification() }!!.id)
        offMain { repository.deleteNotification(1) }
        assertNull(offMain { repository.getLatestNotification() })
    }

    @Test
    fun unreadCountFallsAsOneOrAllAreMarkedReadAndAnnouncementsStayUnread() {
        offMain {
            (1L..3L).forEach { repository.saveNotification(notification(it)) }
            repository.saveAnnouncements(listOf(announcement(4)))
        }
        // The count is 3 because announcement 4 is left out.
        assertEquals(3, offMain { repository.getNotificationCount() })

        offMain { repository.deleteNotification(1) }
        assertEquals(2, offMain { repository.getNotificationCount() })

        // After clearNotifications the count is 0, yet announcement 4 is still returned as the
        // latest, so clearing leaves announcements unread.
        offMain { repository.clearNotifications() }
        assertEquals(0, offMain { repository.getNotificationCount() })
        assertEquals(4L, offMain { repository.getLatestNotification() }!!.id)
    }
}
