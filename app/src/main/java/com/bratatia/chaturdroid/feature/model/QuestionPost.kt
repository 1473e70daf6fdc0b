/*
 * Holds one submitted answer to a quiz question: the ids it belongs to, the answer time and the
 * chosen options. It travels as JSON through the Gson annotations and between Android components
 * as a Parcelable. A Parcel has no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order. Android uses CREATOR to rebuild the object through that
 * constructor.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuestionPost(
    @field:Expose      @field:SerializedName("challengeId")
    var challengeId: String? = null,
    @field:Expose      @field:SerializedName("questionId")
    var questionId: String? = null,
    @field:Expose      @field:SerializedName("ownResultId")
    var ownResultId: String? = null,
    @field:Expose      @field:SerializedName("othersResultId")
    var othersResultId: String? = null,
    @field:Expose      @field:SerializedName("timeToAnswerMillis")
    var timeToAnswerMillis: Long? = null,
    @field:Expose      @field:SerializedName("chosen")
    var chosen: List<String> = emptyList()
) : Serializable, Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. The int before the Long
     * is a presence flag, so a null time survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun toString(): String {
        return "QuestionPost{" +
                " challengeId='" + challengeId + '\''.toString() +
                ", questionId='" + questionId + '\''.toString() +
                ", timeToAnswerMillis='" + timeToAnswerMillis + '\''.toString() +
                ", chosen='" + chosen + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(challengeId)
        parcel.writeString(questionId)
        parcel.writeString(ownResultId)
        parcel.writeString(othersResultId)
        // A Parcel cannot hold a null Long, so a 1 or 0 flag goes first: 1500 ms writes 1 then
        // 1500, while null writes only 0.
        if (timeToAnswerMillis != null) {
            parcel.writeInt(1)
            parcel.writeLong(timeToAnswerMillis!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(chosen)
    }

    companion object CREATOR : Parcelable.Creator<QuestionPost> {
        override fun createFromParcel(parcel: Parcel): QuestionPost {
            return QuestionPost(parcel)
        }

        override fun newArray(size: Int): Array<QuestionPost?> {
            return arrayOfNulls(size)
        }
    }
}
