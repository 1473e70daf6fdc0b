package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.io.Serializable

/**
 *
 * A [Entity] data class representing a NotificationsEntity
 * It always starts with [Entity] to perform it Query
 *
 * @param id is a unique identity that is primary key of this response but nullable
 * @param title of notification or announcement
 * @param message which will be shown when user opens up title
 * @param data associated with message
 * @param type is notification type
 * @param isRead refers whether this notification has been read
 * @param imgUrl to show image that describe notification
 * @param creationTime is a long value indicating the time of announcement that was created, utilized to maintain the order of
 * the announcement
 *
 * @param endTime is a long value indicating the endTime of announcement
 * @param minVersionCode  minimum versionCode user should have to see new announcement
 */
@Entity(tableName = "notification")
data class NotificationsEntity(
    @PrimaryKey(autoGenerate = true) @Json(name = "id") val id: Long? = null,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "isRead") val isRead: Boolean = false,
    @Json(name = "imgUrl") val imgUrl: String? = null,
    @Json(name = "creationTime") val creationTime: Long? = System.currentTimeMillis(),
    @Json(name = "endTime") val endTime: Long? = System.currentTimeMillis(),
    @Json(name = "minVersionCode") val minVersionCode: Long? = null,
    @Json(name = "maxVersionCode") val maxVersionCode: Long? = null
) : Serializable
