/*
 * Holds one ledger entry whose fields Gson fills from the JSON keys named in @SerializedName.
 * Equality and hashing use only id, while ordering uses dateCreated, so sorting and set membership
 * follow different fields. The entry can travel in a Parcel: writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order, with each nullable Double preceded
 * by a 1/0 presence flag.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Ledger(
    @Expose @SerializedName("id") var id: String? = null,

    @Expose
    @SerializedName("reasonId")
    var reasonId: String? = null,

    @Expose
    @SerializedName("displayText")
    var displayText: String? = null,

    @Expose
    @SerializedName("amount")
    var amount: Double? = null,

    @Expose
    @SerializedName("balance")
    var balance: Double? = null,

    @Expose
    @SerializedName("dateCreated")
    var dateCreated: Date? = null,

    @Expose
    @SerializedName("status")
    var status: String? = null
) : Parcelable, Serializable,Comparable<Ledger>
{
    /**
     * Two entries with the same id are equal whatever their amounts or dates, and two entries with
     * null ids are also equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Ledger -> {
                id == other.id
            }
            else -> false
        }
    }

    override fun toString(): String {
        return "Ledger{ id=\'$id\', reasonId=\'$reasonId\', displayText=\'$displayText\', amount=\'$amount\', balance=\'$balance\', dateCreated=\'$dateCreated\'}"
    }

    // Ordered by creation date; entries missing a date compare as equal
    override fun compareTo(other: Ledger): Int {
        return if (other.dateCreated != null && dateCreated != null) {
            dateCreated!!.compareTo(other.dateCreated!!)
        } else {
            0
        }
    }


    /**
     * Matches equals: the hash comes from id alone, and a null id gives 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Ledger> = object : Parcelable.Creator<Ledger> {
            override fun createFromParcel(`in`: Parcel): Ledger {
                val id = `in`.readString()
                val reasonId = `in`.readString()
                val displayText = `in`.readString()
                var amount: Double? = null
                var balance: Double? = null
                // A flag of 0 means no double follows; for example, a null amount writes just 0,
                // so the next int read is the balance flag.
                if (`in`.readInt() != 0) {
                    amount = `in`.readDouble()
                }
                if (`in`.readInt() != 0) {
                    balance = `in`.readDouble()
                }
                // The date travels by Java serialization, and the cast to Date? lets a null
                // written by writeSerializable come back as null.
                val dateCreated = `in`.readSerializable() as Date?
                val status = `in`.readString()

                return Ledger(id, reasonId, displayText, amount, balance, dateCreated, status)
            }

            override fun newArray(size: Int): Array<Ledger?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel exactly, since the Parcel carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(reasonId)
        dest.writeString(displayText)
        if (amount != null) {
            dest.writeInt(1)
            dest.writeDouble(amount!!)
        } else {
            dest.writeInt(0)
        }
        if (balance != null) {
            dest.writeInt(1)
            dest.writeDouble(balance!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(dateCreated)
        dest.writeString(status)
    }
}
