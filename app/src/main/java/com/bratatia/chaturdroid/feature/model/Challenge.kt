/*
 * Describes one challenge between two players, mapped from JSON by Gson through its @Expose fields
 * and passed between Android components as a Parcelable. The full constructor is what
 * createFromParcel uses, while the short constructor fills only the fields needed to send a
 * challenge and leaves the rest null. The nested Player objects and the Date go through the parcel
 * as Serializable values, and the enum goes by name.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import java.io.Serializable
import java.util.Date

class Challenge() : Parcelable,Serializable {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("type")
    var type: ChallengeType? = null

    @Expose
    @SerializedName("topicTag")
    var topicTag: String? = null

    @Expose
    @SerializedName("lang")
    var lang: String? = null

    /**
     * Parcelled with writeSerializable, so the Player objects must be Serializable to be written.
     */
    @Expose
    @SerializedName("challenged")
    var challenged: Player? = null

    @Expose
    @SerializedName("challengedId")
    var challengedId: String? = null

    @Expose
    @SerializedName("challenger")
    var challenger: Player? = null

    @Expose
    @SerializedName("validTill")
    var validTill: Date? = null

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @Expose
    @SerializedName("inviteLink")
    var inviteLink: String? = null

    @Expose
    @SerializedName("winner")
    var winner: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    constructor(id: String?, type: ChallengeType?, topicTag: String?, lang: String?, challenged: Player?,
                challengedId: String?, challenger: Player?, validTill: Date?, phoneNumber: String?,
                inviteLink: String?, winner: String?, status: String?) : this() {
        this.id = id
        this.type = type
        this.topicTag = topicTag
        this.lang = lang
        this.challenged = challenged
        this.challengedId = challengedId
        this.challenger = challenger
        this.validTill = validTill
        this.phoneNumber = phoneNumber
        this.inviteLink = inviteLink
        this.winner = winner
        this.status = status
    }

    /**
     * A challenge to send: callerId is the chosen opponent's user id (challengedId) and callerPhone
     * the invited friend's phone number (phoneNumber).
     */
    constructor(id: String?, type: ChallengeType?, topicTag: String?, lang: String?, callerId: String?, callerPhone: String?) :
            this(id, type, topicTag, lang, null, callerId, null, null, callerPhone, null, null, null)

    /**
     * Leaves out lang, challengedId, validTill, phoneNumber and inviteLink.
     */
    override fun toString(): String {
        return "Challenge{" +
                " id='" + id + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", topicTag='" + topicTag + '\''.toString() +
                ", challenged='" + challenged + '\''.toString() +
                ", challenger='" + challenger + '\''.toString() +
                ", winner='" + winner + '\''.toString() +
                ", status='" + status + '\''.toString() +
                '}'.toString()
    }

    /**
     * Zero because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The enum is preceded by a flag: 1 when present, 0 when null
        if (type != null) {
            parcel.writeInt(1)
            // Writing the constant's name keeps the parcel independent of ordinal order; reading
            // calls valueOf, which throws IllegalArgumentException for a name the enum no longer
            // has.
            parcel.writeString(type!!.name)
        } else {
            // When type is null only 0 is written; the reader sees 0 and skips the name read, so
            // the next string it takes is still topicTag.
            parcel.writeInt(0)
        }
        parcel.writeString(topicTag)
        parcel.writeString(lang)
        // The Serializable form copies each Player into the parcel, so the receiver gets separate
        // objects rather than shared references.
        parcel.writeSerializable(challenged)
        parcel.writeString(challengedId)
        parcel.writeSerializable(challenger)
        parcel.writeSerializable(validTill)
        parcel.writeString(phoneNumber)
        parcel.writeString(inviteLink)
        parcel.writeString(winner)
        parcel.writeString(status)
    }

    companion object CREATOR: Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            // Kotlin evaluates arguments left to right, so these reads follow the write order: id,
            // flag and type name, topicTag, lang, challenged, challengedId, challenger, validTill,
            // phoneNumber, inviteLink, winner, status.
            return Challenge(parcel.readString(),
                    if (parcel.readInt() != 0) ChallengeType.valueOf(parcel.readString()!!) else null,
                    parcel.readString(), parcel.readString(), parcel.readSerializable() as Player?,
                    parcel.readString(), parcel.readSerializable() as Player?,
                    parcel.readSerializable() as Date?, parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString())
        }

        /**
         * Used by Android to size arrays of Challenge when parcelling them.
         */
        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }
}
