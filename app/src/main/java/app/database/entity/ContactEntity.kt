package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A [Entity] data class representing a contact in the contacts of a device
 * It always starts with [Entity] to perform it Query
 *
 * A [ContactEntity] Requires [id] which is unique string
 * @property photoUri is location of image saved on disc that stored image of user
 */
@Entity(tableName = "contact")
data class ContactEntity(
    @PrimaryKey @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "photoUri") val photoUri: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null
) : Serializable
