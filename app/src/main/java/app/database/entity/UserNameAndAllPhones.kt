package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Relation

/**
 *
 * [UserNameAndAllPhones] a simple holder class that captures a one to many relationship between a [ContactEntity] And List of phone associated with it
 * to ensure referencial integray between contact and phone, it also handles Transaction Requirement between entity's
 *
 *  asked Transaction to ensure that the list of phone entity is consistent with the parent Contact entity.
 * The parent entity value might change from the point Room runs the query on the path that Room queries the junction
 *
 * [Transaction] will ensure that the query for all phone entity returned with parentId are consistent with their parent.
 *
 * @property userName name of the contact
 * @property phones A list of phone entities
 */
class UserNameAndAllPhones(val id: String) {

    @ColumnInfo(name = "name")
    var userName: String? = null

    @Relation(parentColumn = "id", entityColumn = "contactId")
    var phones: List<PhoneEntity>? = null

    /**
     * Equality and hashCode use only id, so instances with a different name or different phones
     * still compare equal. Keep both on the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is UserNameAndAllPhones) {
            if (id == other.id) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "UserNameAndAllPhones(id=$id)"
    }
}
