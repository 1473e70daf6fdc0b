/*
 * Describes another user by id, names, age range, points and photo URL, filled by Gson from the
 * matching JSON keys and passed between Android components as a Parcelable. writeToParcel lays the
 * fields out in constructor order, and Creator reads them back in that same order. Strings are
 * written directly because Parcel accepts null strings, while the enum and the Long each use an
 * int presence flag.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bratatia.chaturdroid.feature.model.enums.AgeRange
import java.io.Serializable

class Friend(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("nickname")
    var nickname: String? = null,
    @Expose
    @SerializedName("displayName")
    var displayName: String? = null,
    @Expose
    @SerializedName("ageRange")
    var ageRange: AgeRange? = null,
    @Expose
    @SerializedName("points")
    var points: Long? = null,
    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null
) : Serializable, Parcelable {
    override fun toString(): String {
        return "UserDetails{" +
                "id='" + id + '\''.toString() +
                ", nickname='" + nickname + '\''.toString() +
                ", ageRange='" + ageRange + '\''.toString() +
                ", points='" + points + '\''.toString() +
                ", photoUrl=" + photoUrl +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(displayName)
        // The enum is written as its constant name and rebuilt with AgeRange.valueOf, which throws
        // if no constant has that name.
        if (ageRange != null) {
            parcel.writeInt(1)
            parcel.writeString(ageRange!!.name)
        } else {
            parcel.writeInt(0)
        }
        if (points != null) {
            parcel.writeInt(1)
            parcel.writeLong(points!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(photoUrl)
    }

    class Creator : Parcelable.Creator<Friend> {

        /**
         * Each read must mirror the order in writeToParcel: three strings, a flag then the
         * age-range name, a flag then points, then the photo URL. A flag of 0 means no value
         * follows it.
         */
        override fun createFromParcel(parcel: Parcel): Friend {
            return Friend(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() === 0) null else AgeRange.valueOf(parcel.readString()!!)
                        ,
                (if (parcel.readInt() === 0) null else parcel.readLong())
                        ,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Friend?> {
            return arrayOfNulls<Friend>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Friend> = Creator()
    }
}
