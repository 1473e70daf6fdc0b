/*
 * Wraps a list of ContactPost entries in one private property.
 */
package com.bratatia.chaturdroid.feature.model

data class ContactList (
    private val contacts : List<ContactPost>
)
