/*
 * Holds one quiz question with its text, an optional image URL and a map of QuizOption values
 * keyed by string. In a Parcel it writes id and text, then a presence flag, the map size and each
 * key followed by the option's own writeToParcel, and imgUrl last. CREATOR reads the same sequence
 * and rebuilds each option with QuizOption.CREATOR.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Question(
    @Expose @SerializedName("id") var id: String? = null,

    @Expose
    @SerializedName("text")
    var text: String? = null,

    @Expose
    @SerializedName("options")
    var options: Map<String, QuizOption>? = emptyMap(),

    @Expose
    @SerializedName("imgUrl")
    var imgUrl: String? = null
) : Serializable, Parcelable {
    override fun toString(): String {
        return "Question{ id=\'$id\', text=\'$text\', imgUrl=\'$imgUrl\', options=\'$options\'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // A null map writes only 0, while an empty map writes 1 then 0, so the two stay distinct.
        if (options != null) {
            dest.writeInt(1)
            dest.writeInt(options!!.size)
            options!!.forEach {
                dest.writeString(it.key)
                it.value.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(imgUrl)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(`in`: Parcel): Question {
                var id = `in`.readString()
                var text = `in`.readString()
                var options: MutableMap<String, QuizOption>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    // mutableMapOf keeps insertion order, so the rebuilt map iterates in the order
                    // the entries were written.
                    options = mutableMapOf<String, QuizOption>().apply {
                        repeat(size) {
                            // The key is read before its option because writeToParcel puts each
                            // key ahead of its value, and keys written from a String-keyed map are
                            // never null.
                            put(
                                `in`.readString()!!, QuizOption.CREATOR.createFromParcel(`in`)
                            )
                        }
                    }
                }

                var imgUrl = `in`.readString()

                return Question(id, text, options, imgUrl)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }
}
