/*
 * Holds a challenge reply that Gson maps from JSON and that Android components can pass to each
 * other as a Parcelable. writeToParcel writes three optional nested objects behind presence
 * markers and then the two invite strings. The parcel constructor reads the same fields back in
 * exactly that order, using the nested types' CREATOR objects.
 */
package com.bratatia.chaturdroid.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads each property under its SerializedName key, and Expose keeps it when Gson is set to
 * skip unannotated fields. All five properties default to null.
 */
class ChallengeResponse(
    @Expose
    @SerializedName("challenge")
    var challenge: Challenge? = null,
    @Expose
    @SerializedName("challenged")
    var challenged: UserDetails? = null,
    @Expose
    @SerializedName("quiz")
    var quiz: Quiz? = null,
    @Expose
    @SerializedName("inviteCode")
    var inviteCode: String? = null,
    @Expose
    @SerializedName("inviteLink")
    var inviteLink: String? = null
) : Parcelable {
    /**
     * A marker of 0 makes takeIf yield null, so no nested read is attempted; any other value hands
     * the parcel to that type's CREATOR. Reordering these arguments without also reordering
     * writeToParcel would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { Challenge.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { UserDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { Quiz.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun toString(): String {
        return "ChallengeResponse{ challenge='$challenge', challenged='$challenged', inviteCode='$inviteCode', inviteLink='$inviteLink', quiz='$quiz'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is preceded by a presence marker (1 = present, 0 = null)
        challenge?.run {
            parcel.writeInt(1)
            // Nested objects are written with flags 0 rather than the flags passed in.
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        challenged?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        quiz?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(inviteCode)
        parcel.writeString(inviteLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeResponse> =
            object : Parcelable.Creator<ChallengeResponse> {
                override fun createFromParcel(parcel: Parcel): ChallengeResponse {
                    return ChallengeResponse(parcel)
                }

                override fun newArray(size: Int): Array<ChallengeResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
