/*
 * Carries app version, message, OS version, phone model, key/value data and tags, both for JSON
 * through Gson and for Android parcels. writeToParcel and the parcel constructor must walk the
 * seven fields in the same order: optional int, three strings, optional map, string and string
 * list.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChaturLog(
    @Expose
    @SerializedName("appVersionCode")
    var appVersionCode: Int? = null,
    @Expose
    @SerializedName("appVersionName")
    var appVersionName: String? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("osVersion")
    var osVersion: String? = null,
    @Expose
    @SerializedName("data")
    var data: Map<String, String>? = emptyMap(),
    @Expose
    @SerializedName("phoneModel")
    var phoneModel: String? = null,
    @Expose
    @SerializedName("tags")
    var tags: List<String> = emptyList()
) : Serializable, Parcelable {
    /**
     * appVersionCode is stored as a marker followed by the value, so a real 0 stays distinct from
     * null: 42 is written as 1, 42, while null is written as just 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            LinkedHashMap<String, String>(size).apply {
                // Keys and values are read with !!, matching the non-null pairs that writeToParcel
                // emits, and the LinkedHashMap keeps them in written order.
                repeat(size) { this[parcel.readString()!!] = parcel.readString()!! }
            }
        } else null,
        parcel.readString(),
        parcel.createStringArrayList()!!
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        appVersionCode?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(appVersionName)
        parcel.writeString(message)
        parcel.writeString(osVersion)
        // A null map writes only 0 and reads back as null, while an empty map writes 1, 0 and
        // reads back as an empty map; {"a":"b"} becomes 1, 1, "a", "b".
        data?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(phoneModel)
        // tags is non-null, so a real list is always written, which lets createStringArrayList()!!
        // in the constructor read it back.
        parcel.writeStringList(tags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChaturLog> =
            object : Parcelable.Creator<ChaturLog> {
                override fun createFromParcel(parcel: Parcel): ChaturLog {
                    return ChaturLog(parcel)
                }

                override fun newArray(size: Int): Array<ChaturLog?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
