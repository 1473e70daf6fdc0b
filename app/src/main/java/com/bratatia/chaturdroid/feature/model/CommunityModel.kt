/*
 * Describes a community with its id, name, description, join code, test flag, ambassador list and
 * creation date, mapped from JSON by Gson and passed between Android components as a Parcelable.
 * The parcel constructor reads the seven fields in the order that writeToParcel writes them.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class CommunityModel(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("joinCode") var joinCode: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("test") var test: Boolean? = null,
    @Expose @SerializedName("ambassadors") var ambassadors: List<String>? = emptyList(),
    @Expose @SerializedName("dateCreated") var dateCreated: Date? = null
) : Serializable, Parcelable {

    /**
     * A null ambassadors list comes back null from createStringArrayList. The Date is restored
     * through Java serialization and then cast to Date?.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.createStringArrayList(),
        parcel.readSerializable() as Date?
    ) {
    }

    override fun toString(): String {
        return "CommunityModel{ id='$id', name='$name', description='$description', joinCode='$joinCode', ambassadors='$ambassadors', dateCreated='$dateCreated'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(joinCode)
        parcel.writeString(name)
        // test needs two ints to keep three states: null is written as 0, true as 1, 1 and false
        // as 1, 0, and on reading the second int is compared with 0.
        test?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeStringList(ambassadors)
        parcel.writeSerializable(dateCreated)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityModel> =
            object : Parcelable.Creator<CommunityModel> {
                override fun createFromParcel(parcel: Parcel): CommunityModel {
                    return CommunityModel(parcel)
                }

                override fun newArray(size: Int): Array<CommunityModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
