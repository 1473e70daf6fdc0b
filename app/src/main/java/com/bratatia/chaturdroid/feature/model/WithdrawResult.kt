/*
 * Holds a status string and an optional balance mapped to JSON keys, transferable as a Parcelable
 * or Serializable. In the parcel, status is written as a string and balance as a presence flag
 * followed by the double only when present. CREATOR reads these back in the same order.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WithdrawResult(
    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("balance")
    var balance: Double? = null


) : Serializable, Parcelable {

    /**
     * Wraps both values in single quotes, so a null value shows as 'null'.
     */
    override fun toString(): String {
        return "WithdrawResult{" +
                " status='" + status + '\''.toString() +
                ", balance='" + balance + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int =  0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)

        if (balance != null) {
            dest.writeInt(1)
            dest.writeDouble(balance!!)
        } else {
            dest.writeInt(0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawResult> = object : Parcelable.Creator<WithdrawResult> {
            // A null balance is written as the single int 0 and comes back as null. A balance of
            // 250.0 is written as 1 followed by 250.0 and reads back as 250.0.
            override fun createFromParcel(source: Parcel): WithdrawResult =
                WithdrawResult(
                    source.readString(),
                    if (source.readInt() != 0) source.readDouble() else null as Double?
                )


            override fun newArray(size: Int): Array<WithdrawResult?> = arrayOfNulls(size)

        }
    }
}
