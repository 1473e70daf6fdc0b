/*
 * Wraps a single option text for Gson JSON and for Parcelable transfer, writing and reading just
 * that one nullable string.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuizOption @JvmOverloads constructor(
    @field:Expose
    @field:SerializedName("text")
    var text: String? = null
) : Parcelable {

    /**
     * Reads the one string that writeToParcel wrote; a null text comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun toString(): String {
        return "QuizOption{" +
                ", text='" + text + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<QuizOption> {
        override fun createFromParcel(parcel: Parcel): QuizOption {
            return QuizOption(parcel)
        }

        override fun newArray(size: Int): Array<QuizOption?> {
            return arrayOfNulls(size)
        }
    }
}
