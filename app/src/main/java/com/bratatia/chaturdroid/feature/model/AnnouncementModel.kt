/*
 * Holds one announcement as received through Gson, which maps only the @Expose fields by their
 * serialized names, and moves it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, since a Parcel carries
 * no field names. The no-argument constructor leaves each field null or an empty map, and the full
 * constructor is what the parcel reader uses to rebuild an instance.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class AnnouncementModel() : Serializable, Parcelable {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("end")
    var end: Date? = null

    @Expose
    @SerializedName("start")
    var start: Date? = null

    @Expose
    @SerializedName("imgUrl")
    var imgUrl: String? = null

    /**
     * Starts as an empty map, not null, so a fresh instance parcels as present with size 0.
     */
    @Expose
    @SerializedName("bodies")
    var bodies: Map<String, String>? = emptyMap()

    @Expose
    @SerializedName("titles")
    var titles: Map<String, String>? = emptyMap()

    /**
     * Nullable Long, so absence stays distinct from zero; the parcel writes it behind a presence
     * flag.
     */
    @Expose
    @SerializedName("minVersionCode")
    var minVersionCode: Long? = null

    @Expose
    @SerializedName("maxVersionCode")
    var maxVersionCode: Long? = null

    constructor(id: String?, end: Date?, start: Date?, imgUrl: String?, bodies: Map<String, String>?,
                titles: Map<String, String>?, minVersionCode: Long?, maxVersionCode: Long?) : this() {
        this.id = id
        this.end = end
        this.start = start
        this.imgUrl = imgUrl
        this.bodies = bodies
        this.titles = titles
        this.minVersionCode = minVersionCode
        this.maxVersionCode = maxVersionCode
    }

    /**
     * Every field is printed in single quotes, including nulls, which appear as 'null'.
     */
    override fun toString(): String {
        return "AnnouncementModel{" +
                " id='" + id + '\''.toString() +
                ", end='" + end + '\''.toString() +
                ", start='" + start + '\''.toString() +
                ", bodies='" + bodies + '\''.toString() +
                ", titles='" + titles + '\''.toString() +
                ", imgUrl='" + imgUrl + '\''.toString() +
                ", minVersionCode='" + minVersionCode + '\''.toString() +
                ", maxVersionCode='" + maxVersionCode + '\''.toString() +
                '}'.toString()
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Dates travel as Serializable objects, and a null Date is read back as null.
        parcel.writeSerializable(end)
        parcel.writeSerializable(start)
        parcel.writeString(imgUrl)

        // Nullable values are preceded by a flag: 1 when present, 0 when null
        if (bodies != null) {
            // Layout is flag, entry count, then key and value strings in turn; for example
            // {"en"="Hi"} writes 1, 1, "en", "Hi", while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(bodies!!.size)
            for ((key, value) in bodies!!) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }

        if (titles != null) {
            parcel.writeInt(1)
            parcel.writeInt(titles!!.size)
            for ((key, value) in titles!!) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }

        if (minVersionCode != null) {
            // A present code writes 1 then the long, so minVersionCode = 12 becomes 1, 12.
            parcel.writeInt(1)
            parcel.writeLong(minVersionCode!!)
        } else {
            parcel.writeInt(0)
        }

        if (maxVersionCode != null) {
            parcel.writeInt(1)
            parcel.writeLong(maxVersionCode!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR: Parcelable.Creator<AnnouncementModel> {
        override fun createFromParcel(parcel: Parcel): AnnouncementModel {
            val id = parcel.readString()
            val end = parcel.readSerializable() as Date?
            val start = parcel.readSerializable() as Date?
            val imgUrl = parcel.readString()
            var bodies: Map<String, String>? = null
            // Reads follow the exact order writeToParcel wrote; any mismatch shifts every later
            // field.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // A flag of 1 with size 0 yields an empty map, keeping the difference from null
                // that the writer recorded.
                bodies = mutableMapOf<String, String>().apply {
                    for (i in 0 until size) {
                        set(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            }

            var titles: Map<String, String>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                titles = mutableMapOf<String, String>().apply {
                    for (i in 0 until size) {
                        set(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            }

            var minVersionCode: Long? = null
            // With a 0 flag no long is read, so the field stays null.
            if (parcel.readInt() != 0) {
                minVersionCode = parcel.readLong()
            }

            var maxVersionCode: Long? = null
            if (parcel.readInt() != 0) {
                maxVersionCode = parcel.readLong()
            }
            return AnnouncementModel(id, end, start, imgUrl, bodies, titles, minVersionCode, maxVersionCode)
        }

        override fun newArray(size: Int): Array<AnnouncementModel?> {
            return arrayOfNulls(size)
        }
    }
}
