/*
 * Shared US-locale formatters; ledger rows format each entry's creation date with dateFormat.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import java.text.SimpleDateFormat
import java.util.Locale

internal object DateFormats {

    private val timeFormat = SimpleDateFormat("hh:mm aa", Locale.US)
    val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
}
