package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.database.entity.NotificationsEntity
import io.reactivex.Single

/**
 * Database access object for performing notification data information call
 * mark Dao class as @[Dao] for Room to perform database operation
 */

@Dao
abstract class NotificationDao : BaseDao<NotificationsEntity>() {

    /**
     * @param offset : Number of item to skip
     * @param limit : Number of item has to be returned
     * @return list of [NotificationsEntity] where notification data is same as NotificationsEntity
     */
    @Transaction
    @Query("select * from notification order by id desc limit :limit offset :offset")
    abstract fun loadPage(offset: Int, limit: Int): Single<List<NotificationsEntity>>

    /**
     * @param offset : Number of item to skip
     * @param limit : Number of item has to be returned
     * @return list of [NotificationsEntity] where notification data is same as NotificationsEntity but has not seen yet
     */
    @Transaction
    @Query("select * from notification where isRead is 0 order by creationTime desc limit :limit offset :offset")
    abstract fun loadUnseenPage(offset: Int, limit: Int): Single<List<NotificationsEntity>>

    /**
     * Inserts specified [notifications]
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(notifications: List<NotificationsEntity>)


    /**
     * @return A single data base entry where Records are order by id and most recent record will be returned, or null when there is none
     */
    @Query("select * from notification order by id desc limit 1")
    abstract fun getLatest(): NotificationsEntity?

    /**
     * @return number of unseen notification
     */
    @Query("select count(*) from notification where isRead is :seen")
    abstract fun notificationSeenCount(seen: Boolean? = false): Int?

    /**
     * Mark all notification is read column to [seen] boolean
     */
    @Query("update notification set isRead = :seen")
    abstract fun markAllSeen(seen: Boolean? = true)

    /**
     * @return list of all notification
     */
    @Transaction
    @Query("select * from notification order by id desc")
    abstract fun getAll(): List<NotificationsEntity>

    /**
     * Sets isRead on the one row with this id, and leaves every other row alone, unlike
     * markAllSeen. An id with no row changes nothing. Room stores the Boolean as 1 or 0, which is
     * what loadUnseenPage's "isRead is 0" filter matches, so passing false makes the row unseen
     * again.
     */
    @Query("update notification set isRead = :seen where id is :id")
    abstract fun markAnnouncementSeen(id: Long, seen: Boolean? = true)

    /**
     * Deletes the row with this entity's id.
     */
    @Delete
    abstract fun delete(entity: NotificationsEntity)

}
