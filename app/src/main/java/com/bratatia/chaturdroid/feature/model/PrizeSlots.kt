/*
 * Holds one prize slot with nullable start, end, money and percent values. Each field is parcelled
 * as a 1/0 presence flag followed by its value when present, and CREATOR reads the four in the
 * same order. The record has no length prefix, so when nested inside the PrizeDistribution Parcel
 * it must read exactly what it wrote.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrizeSlots(
    @Expose @SerializedName("start") var start: Long? = null,

    @Expose
    @SerializedName("end")
    var end: Long? = null,

    @Expose
    @SerializedName("money")
    var money: Double? = null,

    @Expose
    @SerializedName("percent")
    var percent: Double? = null
): Parcelable, Serializable {
    override fun toString(): String {
        return "PrizeSlots{ start=\'$start\', end=\'$end\', money=\'$money\', percent=\'$percent\'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, start=1, end=null, money=50.0 and percent=null write 1, 1L, 0, 1, 50.0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (start != null) {
            dest.writeInt(1)
            dest.writeLong(start!!)
        } else {
            dest.writeInt(0)
        }
        if (end != null) {
            dest.writeInt(1)
            dest.writeLong(end!!)
        } else {
            dest.writeInt(0)
        }
        if (money != null) {
            dest.writeInt(1)
            dest.writeDouble(money!!)
        } else {
            dest.writeInt(0)
        }
        if (percent != null) {
            dest.writeInt(1)
            dest.writeDouble(percent!!)
        } else {
            dest.writeInt(0)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrizeSlots> = object : Parcelable.Creator<PrizeSlots> {
            override fun createFromParcel(`in`: Parcel): PrizeSlots {
                // Each value starts as null, so a field whose flag is 0 stays null.
                var start: Long? = null;var end: Long? = null;var money:Double? = null;var percent: Double? = null
                // Longs are read for start and end and doubles for money and percent, matching the
                // write order.
                if (`in`.readInt() != 0) start = `in`.readLong()
                if (`in`.readInt() != 0) end = `in`.readLong()
                if (`in`.readInt() != 0) money = `in`.readDouble()
                if (`in`.readInt() != 0) percent = `in`.readDouble()
                return PrizeSlots(start,end,money,percent)
            }

            override fun newArray(size: Int): Array<PrizeSlots?> {
                return arrayOfNulls(size)
            }
        }
    }
}
