/*
 * Represents one ranked leaderboard row: user identity, points, rank, lifetime earnings and total
 * time in milliseconds, read from JSON by Gson and passed as a Parcelable. The four strings are
 * written first, then each nullable number as an int flag (1 present, 0 absent) followed by the
 * value. Creator reads the same sequence back. LeaderBoardEntry calls writeToParcel and
 * LeaderBoard.CREATOR directly for each list item, so this layout is also part of that class's
 * parcel format.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LeaderBoard(
    @Expose
    @SerializedName("userId")
    var userId: String? = null,
    @Expose
    @SerializedName("displayName")
    var displayName: String? = null,
    @Expose
    @SerializedName("nickname")
    var nickname: String? = null,
    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null,
    @Expose
    @SerializedName("points")
    var points: Long? = null,
    @Expose
    @SerializedName("rank")
    var rank: Long? = null,
    @Expose
    @SerializedName("lifetimeEarnings")
    var lifetimeEarnings: Double? = null,
    @Expose
    @SerializedName("totalTimeMillis")
    var totalTimeMillis: Long? = null
) : Parcelable, Serializable {

    override fun toString(): String {
        return "LeaderBoard{" +
                " userId='" + userId + '\''.toString() +
                ", displayName='" + displayName + '\''.toString() +
                ", nickname='" + nickname + '\''.toString() +
                ", photoUrl='" + photoUrl + '\''.toString() +
                ", points='" + points + '\''.toString() +
                ", rank='" + rank + '\''.toString() +
                ", totalTimeMillis='" + totalTimeMillis + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or every later
     * read shifts and decodes the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(userId)
        parcel.writeString(displayName)
        parcel.writeString(nickname)
        parcel.writeString(photoUrl)
        if (points != null) {
            parcel.writeInt(1)
            parcel.writeLong(points!!)
        } else {
            parcel.writeInt(0)
        }
        if (rank != null) {
            parcel.writeInt(1)
            parcel.writeLong(rank!!)
        } else {
            parcel.writeInt(0)
        }
        // lifetimeEarnings is the only Double, so it uses writeDouble, and the reader must pair it
        // with readDouble in the same position.
        if (lifetimeEarnings != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lifetimeEarnings!!)
        } else {
            parcel.writeInt(0)
        }
        if (totalTimeMillis != null) {
            parcel.writeInt(1)
            parcel.writeLong(totalTimeMillis!!)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<LeaderBoard> {

        /**
         * With points 120, rank 3, null earnings and time 5000, the flags after the strings are 1,
         * 1, 0, 1. The 0 flag makes the third read yield null and skip the Double entirely.
         */
        override fun createFromParcel(parcel: Parcel): LeaderBoard {
            return LeaderBoard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() === 0) null else parcel.readLong())
                        ,
                (if (parcel.readInt() === 0) null else parcel.readLong())
                        ,
                (if (parcel.readInt() === 0) null else parcel.readDouble())
                        ,
                (if (parcel.readInt() === 0) null else parcel.readLong())
                        
            )
        }

        override fun newArray(size: Int): Array<LeaderBoard?> {
            return arrayOfNulls<LeaderBoard>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderBoard> = Creator()
    }
}
