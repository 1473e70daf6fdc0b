package com.bratatia.chaturdroid.feature.ui.earnmore

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.UserDetails
import app.database.entity.UserNameAndAllPhones
import app.messaging.UiHelpers
import com.bratatia.chaturdroid.feature.R
import java.net.URLEncoder

internal class WhatsAppInviteObserver (
    val activity: InviteAndEarnActivity
) : Observer<Pair<String?, UserNameAndAllPhones?>> {
    override fun onChanged(event: Pair<String?, UserNameAndAllPhones?>?) {
        shareInviteOnWhatsApp(event)
    }

    private fun shareInviteOnWhatsApp(event: Pair<String?, UserNameAndAllPhones?>?) {
        // Only the first element of the pair is used; the UserNameAndAllPhones part is never read.
        val url = event?.first
        // The formatted message is URL-encoded as UTF-8 so spaces and symbols survive inside the
        // text parameter; spaces become "+".
        val encodedUrl = URLEncoder.encode(
            activity.getString(
                R.string.invite_friend_msg,
                (activity.homeViewModel.userDetailsLiveData.value as UserDetails?)?.inviteCode?.uppercase(),
                url
            ),
            "UTF-8"
        )
        val url2 = "whatsapp://send?text=$encodedUrl&source=Chatur&data=Chatur"
        val packageManager = activity.packageManager
        val shareText = Uri.parse(url2)
        val shareIntent = Intent(Intent.ACTION_VIEW)
        shareIntent.data = shareText
        // resolveActivity returns null when no app can handle the URI, so startActivity runs only
        // when a handler exists.
        if (shareIntent.resolveActivity(packageManager) != null) {
            activity.startActivity(shareIntent)
        } else {
            Log2.verbose(
                "TAG",
                "No Intent available to handle action"
            )
            val whatsappNotInstalled = activity.getString(R.string.whatsapp_not_installed)
            UiHelpers.showErrorSnackbar(activity, whatsappNotInstalled)
        }
    }
}
