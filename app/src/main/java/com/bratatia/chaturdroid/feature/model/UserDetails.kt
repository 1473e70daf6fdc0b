/*
 * Holds a user's profile, game counts, balances and friend list in nullable fields mapped to JSON
 * keys by Gson's SerializedName. It can also be passed between Android components as a Parcelable
 * or through Java serialization. writeToParcel lays the fields out in one fixed order.
 * CREATOR.createFromParcel reads them back in that same order and passes them positionally to the
 * constructor, so the write order, the read order and the constructor parameter order must all
 * stay aligned.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bratatia.chaturdroid.feature.model.enums.AgeRange
import java.io.Serializable

/**
 * Every property is nullable and mutable. When the constructor is called without them, friends and
 * contestsTaken default to empty lists and every other property defaults to null.
 */
class UserDetails(
        @Expose
        @SerializedName("id")
        var id: String? = null,

        @Expose
        @SerializedName("nickname")
        var nickname: String? = null,

        @Expose
        @SerializedName("displayName")
        var displayName: String? = null,

        @Expose
        @SerializedName("phoneNumber")
        var phoneNumber: String? = null,

        @Expose
        @SerializedName("paytmNumber")
        var paytmNumber: String? = null,

        @Expose
        @SerializedName("ageRange")
        var ageRange: AgeRange? = null,

        @Expose
        @SerializedName("byInvitation")
        var byInvitation: Boolean? = null,

        @Expose
        @SerializedName("disabled")
        var disabled: Boolean? = null,

        @Expose
        @SerializedName("points")
        var points: Long? = null,

        @Expose
        @SerializedName("status")
        var status: String? = null,

        @Expose
        @SerializedName("lang")
        var lang: String? = null,

        @Expose
        @SerializedName("photoUrl")
        var photoUrl: String? = null,

        @Expose
        @SerializedName("draws")
        var draws: Long? = null,

        @Expose
        @SerializedName("losses")
        var losses: Long? = null,

        @Expose
        @SerializedName("wins")
        var wins: Long? = null,

        @Expose
        @SerializedName("inviteCode")
        var inviteCode: String? = null,

        @Expose
        @SerializedName("challengeId")
        var challengeId: String? = null,

        @Expose
        @SerializedName("invitedPhoneNumber")
        var invitedPhoneNumber: String? = null,

        @Expose
        @SerializedName("fibUserCreatedTime")
        var fibUserCreatedTime: Long? = null,

        @Expose
        @SerializedName("friends")
        var friends: List<Friend>? = emptyList(),

        @Expose
        @SerializedName("ambassadorOf")
        var ambassadorOf: String? = null,

        @Expose
        @SerializedName("communityId")
        var communityId: String? = null,

        @Expose
        @SerializedName("winningsBalance")
        var winningsBalance: Double? = null,

        @Expose
        @SerializedName("coinsBalance")
        var coinsBalance: Double? = null,

        @Expose
        @SerializedName("joinCode")
        var joinCode: String? = null,

        @Expose
        @SerializedName("contestsTaken")
        var contestsTaken: List<String>? = emptyList()

) : Serializable, Parcelable {

    // Builds a debug string from only some of the properties; displayName, paytmNumber, the draw,
    // loss and win counts, friends, contestsTaken and several identifiers are left out. Most
    // values are wrapped in single quotes, lang and photoUrl are printed bare, and a null value
    // appears as the text null.
    override fun toString(): String {
        return "UserDetails{" +
                "id='" + id + '\''.toString() +
                ", nickname='" + nickname + '\''.toString() +
                ", phoneNumber='" + phoneNumber + '\''.toString() +
                ", ageRange='" + ageRange + '\''.toString() +
                ", byInvitation='" + byInvitation + '\''.toString() +
                ", disabled='" + disabled + '\''.toString() +
                ", points='" + points + '\''.toString() +
                ", status='" + status + '\''.toString() +
                ", ambassadorOf='" + ambassadorOf + '\''.toString() +
                ", inviteCode='" + inviteCode + '\''.toString() +
                ", winningsBalance='" + winningsBalance + '\''.toString() +
                ", coinsBalance='" + coinsBalance + '\''.toString() +
                ", lang=" + lang +
                ", photoUrl=" + photoUrl +
                '}'.toString()
    }

    // Returns 0 because nothing special, such as a file descriptor, is written into the parcel.
    override fun describeContents(): Int =  0

    // Strings go straight to writeString, which accepts null. Every other nullable value is
    // preceded by an int presence flag, so a null costs one int and a present value costs the flag
    // plus the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nickname)
        dest.writeString(displayName)
        dest.writeString(phoneNumber)
        dest.writeString(paytmNumber)

        // The enum is stored by its name and rebuilt with AgeRange.valueOf, which throws if the
        // name matches no constant.
        if (ageRange != null) {
            dest.writeInt(1)
            dest.writeString(ageRange!!.name)
        } else {
            dest.writeInt(0)
        }

        // A Boolean takes two ints, the flag and then 1 or 0, so false writes 1,0 while null
        // writes only 0, which keeps false distinct from null.
        if (byInvitation != null) {
            dest.writeInt(1)
            dest.writeInt((if (byInvitation!!) 1 else 0) as Int)
        } else {
            dest.writeInt(0)
        }

        if (disabled != null) {
            dest.writeInt(1)
            dest.writeInt((if (disabled!!) 1 else 0) as Int)
        } else {
            dest.writeInt(0)
        }

        // Longs use the same scheme: flag 1 followed by the long, or flag 0 alone.
        if (points != null) {
            dest.writeInt(1)
            dest.writeLong(points!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(status)
        dest.writeString(lang)
        dest.writeString(photoUrl)

        if (draws != null) {
            dest.writeInt(1)
            dest.writeLong(draws!!)
        } else {
            dest.writeInt(0)
        }

        if (losses != null) {
            dest.writeInt(1)
            dest.writeLong(losses!!)
        } else {
            dest.writeInt(0)
        }

        if (wins != null) {
            dest.writeInt(1)
            dest.writeLong(wins!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(inviteCode)
        dest.writeString(challengeId)
        dest.writeString(invitedPhoneNumber)

        if (fibUserCreatedTime != null) {
            dest.writeInt(1)
            dest.writeLong(fibUserCreatedTime!!)
        } else {
            dest.writeInt(0)
        }

        // A null list writes only flag 0. Otherwise it writes flag 1, the size, and then each
        // Friend writes itself. An empty list therefore writes 1,0 and reads back as an empty
        // list, not as null.
        if (friends != null) {
            dest.writeInt(1)
            dest.writeInt(friends!!.size)

            for (f in friends!!) {
                f.writeToParcel(dest, 0)
            }

        } else {
            dest.writeInt(0)
        }

        dest.writeString(ambassadorOf)
        dest.writeString(communityId)

        if (winningsBalance != null) {
            dest.writeInt(1)
            dest.writeDouble(winningsBalance!!)
        } else {
            dest.writeInt(0)
        }

        if (coinsBalance != null) {
            dest.writeInt(1)
            dest.writeDouble(coinsBalance!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(joinCode)
        // writeStringList writes a null list itself, and createStringArrayList reads it back, so
        // this field needs no separate flag.
        dest.writeStringList(contestsTaken);

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetails> = object : Parcelable.Creator<UserDetails> {
            // Each `if (source.readInt() != 0)` consumes the presence flag before the value is
            // read. For Booleans, a second readInt maps any nonzero value to true and 0 to false.
            override fun createFromParcel(source: Parcel): UserDetails =
                    UserDetails(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            if (source.readInt() != 0) AgeRange.valueOf(source.readString()!!) else null as AgeRange?,
                            if (source.readInt() != 0) if (source.readInt() != 0) true else false else null as Boolean?,
                            if (source.readInt() != 0) if (source.readInt() != 0) true else false else null as Boolean?,
                            if (source.readInt() != 0) source.readLong() else null as Long?,
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            if (source.readInt() != 0) source.readLong() else null as Long?,
                            if (source.readInt() != 0) source.readLong() else null as Long?,
                            if (source.readInt() != 0) source.readLong() else null as Long?,
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            if (source.readInt() != 0) source.readLong() else null as Long?,
                        if (source.readInt() != 0) Array(source.readInt(), {
                            // Array invokes this lambda once per index, in order, so each call
                            // reads the next Friend; the count comes from the size written before
                            // the entries.
                            Friend.CREATOR.createFromParcel(source)
                        }).toList() else null as List<Friend>?,
                        source.readString(),
                        source.readString(),
                            if (source.readInt() != 0) source.readDouble() else null as Double?,
                            if (source.readInt() != 0) source.readDouble() else null as Double?,
                        source.readString(),
                        source.createStringArrayList()
                    )


            // The slots start null, ready to be filled when an array of UserDetails is
            // unparcelled.
            override fun newArray(size: Int): Array<UserDetails?> = arrayOfNulls(size)

        }
    }
}
