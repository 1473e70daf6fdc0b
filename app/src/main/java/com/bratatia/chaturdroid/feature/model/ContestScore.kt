/*
 * Holds a contest result of points and time, mapped from JSON by Gson through the serialized names
 * and passed between Android components as a Parcelable. writeToParcel and the nested Creator work
 * as a pair: each nullable Long travels as an int presence flag, followed by the value only when
 * it is present, so both sides must keep the same field order.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContestScore(
@Expose
@SerializedName("totalPoints")
var totalPoints: Long? = null,
@Expose
@SerializedName("totalTime")
var totalTime: Long? = null
) : Serializable, Parcelable {
    override fun toString(): String {
        return "ContestScore{" +
                "totalPoints='" + totalPoints + '\''.toString() +
                ", totalTime=" + totalTime +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For totalPoints 42 and a null totalTime the parcel gets 1, 42L, 0, and reading that back
     * yields ContestScore(42, null).
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (totalPoints != null) {
            parcel.writeInt(1)
            parcel.writeLong(totalPoints!!)
        } else {
            parcel.writeInt(0)
        }
        if (totalTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(totalTime!!)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ContestScore> {
        override fun createFromParcel(parcel: Parcel): ContestScore {
            return ContestScore(
                (if (parcel.readInt() === 0) null else parcel.readLong()),
                (if (parcel.readInt() === 0) null else parcel.readLong())
            )
        }

        override fun newArray(size: Int): Array<ContestScore?> {
            return arrayOfNulls<ContestScore>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContestScore> = Creator()
    }
}
