/*
 * Holds a contact's display name, phone number and whatsapp flag, default false.
 */
package com.bratatia.chaturdroid.feature.model

class ContactPost (
        val displayName : String? = null,
        val phoneNumber : String? = null,
        val whatsapp : Boolean = false
)
