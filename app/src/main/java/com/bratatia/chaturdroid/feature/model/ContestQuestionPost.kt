/*
 * Carries the answer given to a question: the chosen answer id and the time taken in milliseconds.
 * Both fields are nullable, so each is parceled as an int presence flag followed by the value when
 * present. createFromParcel reads them back in the same order.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContestQuestionPost(
    @SerializedName("answerId")
    @Expose var answerId: Int? = null,

    @SerializedName("timeToAnswerMillis")
    @Expose var timeToAnswerMillis: Long? = null

) : Serializable, Parcelable {

    override fun toString(): String {
        return "QuestionPost{ answerId='$answerId', timeToAnswerMillis='$timeToAnswerMillis'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, answerId 3 with a null timeToAnswerMillis writes 1, 3, 0. The reader sees
        // flag 1 and reads 3, then sees flag 0 and yields null.
        answerId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        timeToAnswerMillis?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContestQuestionPost> {
        override fun createFromParcel(parcel: Parcel): ContestQuestionPost {
            return ContestQuestionPost(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<ContestQuestionPost?> {
            return arrayOfNulls(size)
        }
    }
}
