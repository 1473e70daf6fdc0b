/*
 * Holds one contest's data, with Gson field-name annotations for JSON mapping, and can be passed
 * between Android components as a Parcelable or stored as a Serializable. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order. Each
 * nullable non-string value is preceded by an int presence flag: 1 means present and 0 means null.
 * The nested questions and ruleset are written and read by ContestQuestion and ContestRuleset, so
 * those classes must keep their own writes and reads matched.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import java.util.LinkedHashMap

/**
 * Each of these constants holds a string identical to its own name.
 */
const val CURRENT = "CURRENT"
const val CURRENT_UPCOMING = "CURRENT_UPCOMING"
const val NEWEST = "NEWEST"
const val OPEN = "OPEN"
const val PAID_MAX = "PAID_MAX"
const val PAID_MIN_MAX = "PAID_MIN_MAX"
const val PAST = "PAST"
const val RESTRICTED_ENTRY = "RESTRICTED_ENTRY"
const val TODAY = "TODAY"
const val TODAY_ALL = "TODAY_ALL"
const val TODAY_PAID = "TODAY_PAID"
const val UPCOMING = "UPCOMING"
const val UPCOMING_ALL = "UPCOMING_ALL"
const val UPCOMING_PAID = "UPCOMING_PAID"

/**
 * Every property is nullable and has a default, so a no-argument construction gives nulls
 * everywhere except an empty supportedLangs, an empty questions map and participant counts of
 * zero.
 */
class ContestModel(
    @SerializedName("id")
    @Expose var id: String? = null,

    @SerializedName("coinsNeeded")
    @Expose var coinsNeeded: String? = null,

    @SerializedName("moneyNeeded")
    @Expose var moneyNeeded: String? = null,

    @SerializedName("totalPot")
    @Expose var totalPot: String? = null,

    @SerializedName("type")
    @Expose var type: String? = null,

    @SerializedName("currency")
    @Expose var currency: String? = null,

    @SerializedName("imgUrl")
    @Expose var imgUrl: String? = null,

    @SerializedName("name")
    @Expose var name: String? = null,

    @SerializedName("published")
    @Expose var published: Boolean? = null,

    @SerializedName("paid")
    @Expose var paid: Boolean? = null,

    @SerializedName("supportedLangs")
    @Expose var supportedLangs: List<String>? = emptyList(),

    @SerializedName("validTill")
    @Expose var validTill: Date? = null,

    @SerializedName("startTime")
    @Expose var startTime: Date? = null,

    @SerializedName("questions")
    @Expose var questions: Map<String, List<ContestQuestion>>? = emptyMap(),

    @SerializedName("ruleset")
    @Expose var ruleset: ContestRuleset? = null,

    @SerializedName("distributionId")
    @Expose var distributionId: String? = null,

    @SerializedName("rulesetId")
    @Expose var rulesetId: String? = null,

    @SerializedName("maxParticipants")
    @Expose var maxParticipants: Long? = 0L,

    @SerializedName("totalParticipants")
    @Expose var totalParticipants: Long? = 0L
) : Serializable, Parcelable {

    override fun toString(): String {
        return "ContestModel{ id='$id', coinsNeeded='$coinsNeeded', moneyNeeded='$moneyNeeded', totalPot='$totalPot'," +
            " type='$type', currency='$currency', imgUrl='$imgUrl', name='$name', published='$published', supportedLangs='$supportedLangs'," +
            " validTill='$validTill', startTime='$startTime', questions='$questions', ruleset='$ruleset', distributionId='$distributionId'," +
            " rulesetId='$rulesetId', maxParticipants='$maxParticipants', totalParticipants='$totalParticipants'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in exactly the order createFromParcel reads them, so adding or reordering
    // a write without the matching read shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(coinsNeeded)
        parcel.writeString(moneyNeeded)
        parcel.writeString(totalPot)
        parcel.writeString(type)
        parcel.writeString(currency)
        parcel.writeString(imgUrl)
        parcel.writeString(name)
        // A nullable Boolean takes two ints, a presence flag and then the value. For example,
        // false writes 1, 0, while null writes only 0.
        published?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        paid?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }

        // writeStringList and createStringArrayList carry their own length, writing null as -1 and
        // reading it back as null, so no separate flag is needed here.
        parcel.writeStringList(supportedLangs)
        parcel.writeSerializable(validTill)
        parcel.writeSerializable(startTime)
        // Questions are written as a flag and an entry count, then for each entry the key, the
        // list size and each question's own parcel data. For example, {"a": [q1, q2]} becomes 1,
        // 1, "a", 2, q1, q2.
        questions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (q in it) {
                parcel.writeString(q.key)
                parcel.writeInt(q.value.size)
                for (p in q.value) {
                    p.writeToParcel(parcel, 0)
                }
            }
        } ?: run {
            parcel.writeInt(0)
        }

        // The ruleset's fields follow its flag directly, so ContestRuleset must read exactly what
        // its own writeToParcel wrote.
        ruleset?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(distributionId)
        parcel.writeString(rulesetId)

        // Long counts use the same flag scheme. A value of 0 still writes flag 1 followed by 0,
        // which keeps zero distinct from null.
        maxParticipants?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }

        totalParticipants?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContestModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ContestModel {
            // Kotlin evaluates constructor arguments left to right, so each read consumes the
            // parcel in the sequence writeToParcel produced.
            return ContestModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.createStringArrayList(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they are read, which matches the
                    // writer's iteration order, and it is pre-sized to the written count.
                    LinkedHashMap<String?, MutableList<ContestQuestion>>(size).also {
                        for (i in 0 until size) {
                            // MutableList(n) runs its initializer n times in index order, and each
                            // call reads one question from the parcel.
                            it[parcel.readString()] =
                                MutableList(parcel.readInt()) { ContestQuestion.createFromParcel(parcel) }
                        }
                    } as Map<String, List<ContestQuestion>>
                } else null,
                if (parcel.readInt() != 0) ContestRuleset.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        /**
         * Returns an all-null array of the requested length, as Parcelable.Creator requires for
         * building typed arrays.
         */
        override fun newArray(size: Int): Array<ContestModel?> {
            return arrayOfNulls(size)
        }
    }
}
