/*
 * Turns an invite result from the view model into a WhatsApp send link and opens it. The message
 * is formatted with the upper-cased invite code from homeViewModel and the pair's first value, and
 * the pair's second value supplies the phone number. When no app can handle the link, an error
 * snackbar is shown instead. When one can, the fragment dismisses itself if it is shown as a
 * dialog.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.database.entity.UserNameAndAllPhones
import app.messaging.UiHelpers
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.application.Log2
import java.net.URLEncoder

class InviteShareObserver(private val fragment: InviteFriendsFragment) : Observer<Pair<String?, UserNameAndAllPhones?>?> {
    override fun onChanged(it: Pair<String?, UserNameAndAllPhones?>?) {
        shareInvite(it)
    }

    private fun shareInvite(it: Pair<String?, UserNameAndAllPhones?>?) {

        val contact: UserNameAndAllPhones? = it?.second
        val name: String? = it?.first


        var msg: String
        msg = fragment.getString(
            R.string.invite_friend_msg, fragment.homeViewModel.userDetailsLiveData.value?.inviteCode?.uppercase(),
            name
        )
        // Encoded as UTF-8 so spaces and symbols survive as the text query parameter; URLEncoder
        // writes spaces as plus signs.
        val encodedMsg = URLEncoder.encode(msg, "UTF-8")
        // Only the contact's first phone number is used. The value is empty when there is none.
        val uri: Uri = Uri.parse("whatsapp://send?phone=${contact?.phones?.firstOrNull()?.phoneNumber ?: ""}&text=${encodedMsg}&source=Chatur&data=Chatur")
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = uri
        // Lollipop and newer get a scene-transition bundle; older versions pass null, which
        // startActivity accepts as no options.
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle()
        } else {
            null
        }

        val activity = fragment.activity
        // Check if the device is able to handle the invite intent
        if (sendIntent.resolveActivity(activity?.packageManager) != null) {
            fragment.startActivity(
                sendIntent,
                options
            )
            // Dismissing applies only when the fragment is shown as a dialog; when it is embedded
            // in an activity layout, it stays.
            if (fragment.showsDialog) {
                fragment.dismiss()
            }
        } else {
            Log2.verbose("TAG", "No Intent available to handle action")
            (fragment.activity as? AppCompatActivity)?.run {
                UiHelpers.showErrorSnackbar(this,
                    fragment.getString(R.string.whatsapp_not_installed)
                )
            }
        }
    }
}
