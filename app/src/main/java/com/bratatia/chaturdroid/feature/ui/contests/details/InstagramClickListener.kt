/*
 * Opens a fixed profile page, first in the app whose package is set on the intent and, if that app
 * is not installed, in any viewer; the dialog is dismissed either way.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

internal class InstagramClickListener(
    private val fragment: GetProFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val uri = Uri.parse("https://instagram.com/example.account")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)

        likeIng.setPackage("com.instagram.android")

        try {
            fragment.startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        }

        fragment.dismiss()
    }

}
