/*
 * Groups an id with its list of Question objects, for Gson JSON and for passing between Android
 * components as a Parcelable. The list is written as a count followed by each Question's own
 * parcel data. It is read back by looping that count through Question.CREATOR.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Quiz(
    @field:Expose      @field:SerializedName("id")
    var id: String? = null,
    @field:Expose      @field:SerializedName("questions")
    var questions: List<Question> = emptyList()
) : Serializable, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        mutableListOf<Question>().apply {
            // The count was written first, so it tells how many Question records follow; a count
            // of zero leaves the list empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Question.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun toString(): String {
        return "Quiz{" +
                " id='" + id + '\''.toString() +
                ", questions='" + questions + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(questions.size)
        // Each Question is given flags of 0 rather than the outer flags.
        questions.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Quiz> {
        override fun createFromParcel(parcel: Parcel): Quiz {
            return Quiz(parcel)
        }

        override fun newArray(size: Int): Array<Quiz?> {
            return arrayOfNulls(size)
        }
    }
}
