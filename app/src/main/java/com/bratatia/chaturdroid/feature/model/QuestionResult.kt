/*
 * Carries the points and answer lists for one question, for both players, as JSON through Gson and
 * as a Parcelable between Android components. Each nullable points field is written as a presence
 * flag plus its value, followed by the two lists. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuestionResult(
    @field:Expose  @field:SerializedName("othersPoints")
    var othersPoints: Int? = null,
    @field:Expose   @field:SerializedName("yourPoints")
    var yourPoints: Int? = null,
    @field:Expose    @field:SerializedName("correctAnswers")
    var correctAnswers: List<String> = emptyList(),
    @field:Expose    @field:SerializedName("othersAnswers")
    var othersAnswers: List<String> = emptyList()
) : Serializable, Parcelable {

    /**
     * Each nullable Int has a flag int before it, so with othersPoints null and yourPoints 3 the
     * Parcel holds 0, then 1, 3, then the two lists.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun toString(): String {
        return "QuestionResult{" +
                " othersPoints='" + othersPoints + '\''.toString() +
                ", yourPoints='" + yourPoints + '\''.toString() +
                ", correctAnswers='" + correctAnswers + '\''.toString() +
                ", othersAnswers='" + othersAnswers + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (othersPoints != null) {
            parcel.writeInt(1)
            parcel.writeInt(othersPoints!!)
        } else {
            parcel.writeInt(0)
        }
        if (yourPoints != null) {
            parcel.writeInt(1)
            parcel.writeInt(yourPoints!!)
        } else {
            parcel.writeInt(0)
        }
        // Both lists are read back with createStringArrayList, so an empty list returns as an
        // empty list rather than null.
        parcel.writeStringList(correctAnswers)
        parcel.writeStringList(othersAnswers)
    }

    companion object CREATOR : Parcelable.Creator<QuestionResult> {
        override fun createFromParcel(parcel: Parcel): QuestionResult {
            return QuestionResult(parcel)
        }

        override fun newArray(size: Int): Array<QuestionResult?> {
            return arrayOfNulls(size)
        }
    }
}
