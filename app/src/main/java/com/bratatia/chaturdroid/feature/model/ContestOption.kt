/*
 * Holds a single answer option, an id and its text, and moves it through a Parcel as two strings
 * in a fixed order.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContestOption(
    @SerializedName("id")
    @Expose var id: String? = null,

    @SerializedName("text")
    @Expose var text: String? = null
) : Parcelable {

    override fun toString(): String {
        return "ContestOption{ id='$id', text='$text'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is written before the text, matching the argument order in createFromParcel, and null
     * strings come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ContestOption> {
        override fun createFromParcel(parcel: Parcel): ContestOption {
            return ContestOption(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ContestOption?> {
            return arrayOfNulls(size)
        }
    }
}
