/*
 * Holds a contact account's display name, email, nickname, disabled flag, photo URL and phone
 * number, with Moshi reading each backing field under its Json name.
 */
package com.bratatia.chaturdroid.feature.model

import com.squareup.moshi.Json
import java.io.Serializable

data class ContactAcc(
    @field:Json(name = "displayName") var displayName: String? = null,
    @field:Json(name = "email") var email: String? = null,
    @field:Json(name = "nickname") var nickname: String? = null,
    @field:Json(name = "disabled") var disabled: Boolean? = false,
    @field:Json(name = "photoUrl") var photoUrl: String? = null,
    @field:Json(name = "phoneNumber") var phoneNumber: String? = null
) : Serializable
