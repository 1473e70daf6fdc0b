/*
 * Holds a ruleset id and a map from keys to lists of rule strings, with Gson annotations for JSON
 * mapping. It is parceled as the id, then a presence flag, an entry count and, for each entry, a
 * key and a string list. ContestModel embeds this data inside its own parcel, so the reads here
 * must consume exactly what was written.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.LinkedHashMap

class ContestRuleset(
    @SerializedName("id")
    @Expose var id: String? = null,

    @SerializedName("rules")
    @Expose var rules: Map<String, List<String>>? = emptyMap()
) : Serializable, Parcelable {
    override fun toString(): String {
        return "ContestModel{ id='$id', rules='$rules'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each rule entry is a key followed by its string list, which carries its own length. A
        // null list is written as -1 and read back as null.
        rules?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (rule in it) {
                parcel.writeString(rule.key)
                parcel.writeStringList(rule.value)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContestRuleset> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ContestRuleset {
            return ContestRuleset(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Entries are inserted in the order they were written, so the map's iteration
                    // order survives the round trip.
                    LinkedHashMap<String?, List<String>?>(size).also {
                        for (i in 0 until size) {
                            it[parcel.readString()] = parcel.createStringArrayList()
                        }
                    } as Map<String, List<String>>
                } else null
            )
        }

        override fun newArray(size: Int): Array<ContestRuleset?> {
            return arrayOfNulls(size)
        }
    }
}
