/*
 * Holds an operation name, an optional amount and a dry-run flag, mapped to JSON keys by
 * SerializedName and transferable as a Parcelable or Serializable. writeToParcel and
 * CREATOR.createFromParcel handle the three fields in the same order, putting a presence flag
 * before amount and before dryRun.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * dryRun defaults to false rather than null, so a request built without it writes flag 1 and then
 * 0 into a parcel.
 */
class WithdrawPost(
    @Expose
    @SerializedName("operation")
    var operation: String? = null,

    @Expose
    @SerializedName("amount")
    var amount: Double? = null,

    @Expose
    @SerializedName("dryRun")
    var dryRun: Boolean? = false

) : Serializable, Parcelable {

    override fun toString(): String {
        return "WithdrawPost{" +
                " operation='" + operation + '\''.toString() +
                ", amount='" + amount + '\''.toString() +
                ", dryRun='" + dryRun + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operation)

        if (amount != null) {
            dest.writeInt(1)
            dest.writeDouble(amount!!)
        } else {
            dest.writeInt(0)
        }

        // Writes two ints: the flag, then 1 for true or 0 for false.
        if (dryRun != null) {
            dest.writeInt(1)
            dest.writeInt((if (dryRun!!) 1 else 0) as Int)
        } else {
            dest.writeInt(0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawPost> = object : Parcelable.Creator<WithdrawPost> {
            // Reads operation, then amount's flag and value, then dryRun's flag and its 0/1 int,
            // mirroring writeToParcel.
            override fun createFromParcel(source: Parcel): WithdrawPost =
                WithdrawPost(
                    source.readString(),
                    if (source.readInt() != 0) source.readDouble() else null as Double?,
                    if (source.readInt() != 0) if (source.readInt() != 0) true else false else null as Boolean?
                )

            override fun newArray(size: Int): Array<WithdrawPost?> = arrayOfNulls(size)

        }
    }
}
