/*
 * Holds one quiz participant as Gson reads it from JSON, with the keys given by @SerializedName;
 * it is Serializable but, unlike the other models here, has no Parcel support.
 */
package com.bratatia.chaturdroid.feature.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bratatia.chaturdroid.feature.model.enums.QuizState
import java.io.Serializable

data class Player (
    @Expose @SerializedName("id") var id: String? = null,

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,

    @Expose
    @SerializedName("points")
    var points: Long? = null,

    @Expose
    @SerializedName("state")
    var state: QuizState? = null,

    @Expose
    @SerializedName("resultId")
    var resultId: String? = null,
    @Expose
    @SerializedName("nickname")
    var nickname: String? = null,
    @Expose
    @SerializedName("displayName")
    var displayName: String? = null,
    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null
    ): Serializable{
    /**
     * The text leaves out nickname, displayName and photoUrl, so logs show only the id, phone
     * number, points, state and result.
     */
    override fun toString(): String {
        return "Player{ id=\'$id\', points=\'$points\', phoneNumber=\'$phoneNumber\', state=\'$state\', resultId=\'$resultId\'}"
    }
    }
