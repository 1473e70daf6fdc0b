/*
 * Holds a prize distribution as two lists of PrizeSlots, one community and one global, filled by
 * Gson or rebuilt from a Parcel. writeToParcel writes the id, then for each list a presence flag,
 * its size and every slot through PrizeSlots.writeToParcel; CREATOR reads the same sequence back
 * using PrizeSlots.CREATOR. The flag keeps a null list distinct from an empty one across the
 * Parcel.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class PrizeDistribution(
    @Expose @SerializedName("id") var id: String? = null,

    @Expose
    @SerializedName("communitySlots")
    var communitySlots: List<PrizeSlots>? = emptyList(),

    @Expose
    @SerializedName("globalSlots")
    var globalSlots: List<PrizeSlots>? = emptyList()
) : Parcelable, Serializable {
    override fun toString(): String {
        return "PrizeDistribution{ id=\'$id\', communitySlots=\'$communitySlots\', globalSlots=\'$globalSlots\'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, two community slots and a null global list write 1, 2, both slot records, then
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (communitySlots != null) {
            dest.writeInt(1)
            dest.writeInt(communitySlots!!.size)
            for (item in communitySlots!!) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (globalSlots != null) {
            dest.writeInt(1)
            dest.writeInt(globalSlots!!.size)
            for (item in globalSlots!!) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeDistribution> = object : Parcelable.Creator<PrizeDistribution> {
            override fun createFromParcel(`in`: Parcel): PrizeDistribution {
                val id = `in`.readString()

                // A flag of 1 followed by size 0 yields an empty ArrayList, while a flag of 0
                // yields null; the list is presized to the count read.
                var communitySlots = `in`.readInt().let {
                    if (it != 0) {
                        val size = `in`.readInt()
                        ArrayList<PrizeSlots>(size).apply {
                            repeat(size) { add(PrizeSlots.CREATOR.createFromParcel(`in`)) }
                        }
                    } else {
                        null
                    }
                }
                // This is read after the community list because that list's slot records come
                // first in the Parcel.
                var globalSlots = `in`.readInt().let {
                    if (it != 0) {
                        val size = `in`.readInt()
                        ArrayList<PrizeSlots>(size).apply {
                            repeat(size) { add(PrizeSlots.CREATOR.createFromParcel(`in`)) }
                        }
                    } else {
                        null
                    }
                }
                return PrizeDistribution(id, communitySlots, globalSlots)
            }

            override fun newArray(size: Int): Array<PrizeDistribution?> {
                return arrayOfNulls(size)
            }
        }
    }
}
