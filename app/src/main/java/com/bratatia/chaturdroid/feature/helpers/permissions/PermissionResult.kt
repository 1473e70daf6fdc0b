package com.bratatia.chaturdroid.feature.helpers.permissions

/**
 * The answer to one runtime permission request. neverAskAgain is true when the permission was
 * denied and the platform will not ask the user again ("Don't ask again"), so only the app's
 * settings screen can grant it.
 */
data class PermissionResult(val granted: Boolean, val neverAskAgain: Boolean)
