/*
 * Holds a leaderboard with its id, entry cap, ranked rows and creation and modification dates,
 * filled by Gson and passed as a Parcelable. Each LeaderBoard row is written inline through its
 * own writeToParcel and rebuilt with LeaderBoard.CREATOR, so the row layout is nested inside this
 * one. The dates go through Java serialization.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

class LeaderBoardEntry(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("maxEntriesAllowed")
    var maxEntriesAllowed: Long? = null,
    @Expose
    @SerializedName("sortedEntries")
    var sortedEntries: ArrayList<LeaderBoard>? = null,
    @Expose
    @SerializedName("dateCreated")
    var dateCreated: Date? = null,
    @Expose
    @SerializedName("dateLastModified")
    var dateLastModified: Date? = null
) : Parcelable, Serializable {

    override fun toString(): String {
        return "LeaderBoardEntry{" +
                " id='" + id + '\''.toString() +
                ", maxEntriesAllowed='" + maxEntriesAllowed + '\''.toString() +
                ", dateCreated='" + dateCreated + '\''.toString() +
                ", dateLastModified='" + dateLastModified + '\''.toString() +
                ", sortedEntries='" + sortedEntries + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        if (maxEntriesAllowed != null) {
            parcel.writeInt(1)
            parcel.writeLong(maxEntriesAllowed!!)
        } else {
            parcel.writeInt(0)
        }
        // A null list writes only 0. A list writes 1, its size, then each row, so two rows give 1,
        // 2, row, row. An empty list writes 1, 0 and comes back as an empty list rather than null.
        if (sortedEntries != null) {
            parcel.writeInt(1)
            parcel.writeInt(sortedEntries!!.size)
            // Rows are written without a class name, so the reader must already know they are
            // LeaderBoard and use its CREATOR.
            for (item in sortedEntries!!) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(dateCreated)
        parcel.writeSerializable(dateLastModified)
    }

    class Creator : Parcelable.Creator<LeaderBoardEntry> {
        /**
         * The list needs a loop, so the fields before the dates are read into locals first, which
         * keeps the read order the same as in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): LeaderBoardEntry {
            val id = parcel.readString()
            val maxEntriesAllowed = if (parcel.readInt() === 0) null else parcel.readLong()
            var sortedEntries: ArrayList<LeaderBoard>? = null
            if (parcel.readInt() != 0) {
                val sizeSortedEntries = parcel.readInt()
                sortedEntries = ArrayList<LeaderBoard>(sizeSortedEntries)
                for (i in 0 until sizeSortedEntries)
                {
                    sortedEntries.add(
                        LeaderBoard.CREATOR.createFromParcel(parcel))            }
            }
            // The nullable Date cast accepts a date that was written as null.
            return LeaderBoardEntry(
                id,
                maxEntriesAllowed,
                sortedEntries,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<LeaderBoardEntry?> {
            return arrayOfNulls<LeaderBoardEntry>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderBoardEntry> = Creator()
    }

}
