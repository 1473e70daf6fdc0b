/*
 * Holds one contest question with its options and an image URL, with Gson annotations for JSON
 * mapping. Its parcel form is id, text, a flagged and counted block of options, then imgUrl. Each
 * option's data is written and read by ContestOption.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContestQuestion(
    @SerializedName("id")
    @Expose var id: String? = null,

    @SerializedName("text")
    @Expose var text: String? = null,

    @SerializedName("options")
    @Expose var options: List<ContestOption>? = emptyList(),

    @SerializedName("imgUrl")
    @Expose var imgUrl: String? = null
) : Serializable, Parcelable {

    override fun toString(): String {
        return "Question{ id='$id', text='$text', imgUrl='$imgUrl', options='$options'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        // Options use a presence flag, a count, then each option's two strings. Two options write
        // 1, 2, id1, text1, id2, text2, while null writes only 0.
        options?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (p in it) {
                p.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // imgUrl comes after the options block, so it is read correctly only if the option loop
        // consumed every option that was written.
        parcel.writeString(imgUrl)
    }

    companion object CREATOR : Parcelable.Creator<ContestQuestion> {
        override fun createFromParcel(parcel: Parcel): ContestQuestion {
            return ContestQuestion(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    MutableList(parcel.readInt()) { ContestOption.createFromParcel(parcel) }
                } else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContestQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
