package app.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A [Entity] data class for Mapping a contact against registered phone number
 * It always starts with [Entity] to perform it Query
 *
 * A [PhoneEntity] Requires [id] which is unique String and a foregin [contactId] that relates with [ContactEntity]
 *
 * The columns [ContactEntity.id] and [PhoneEntity.contactId] has indices for faster lookups of relevant rows.
 */
@Entity(
    tableName = "phone",
    foreignKeys = [
        ForeignKey(
            entity = ContactEntity::class,
            parentColumns = ["id"],
            childColumns = ["contactId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("contactId")]
)
/**
 * Deleting a contact deletes its phones through the cascade. A REPLACE insert of an existing
 * contact id deletes the old row first, so its phones go too. Insert contacts before their phones.
 */
data class PhoneEntity(
    @PrimaryKey @Json(name = "id") val id: String,
    @Json(name = "contactId") val contactId: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "regionCode") val regionCode: String? = null,
    @Json(name = "bratatiaId") val bratatiaId: String? = null,
    @Json(name = "type") val type: String? = null
) : Serializable
