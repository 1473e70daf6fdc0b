/*
 * Shows the contact screen and turns parts of its text into links wired to listeners that receive
 * this activity. It offers two outbound paths, an email composed through a chooser and a WhatsApp
 * message built from installed apps that accept plain-text shares. A snackbar or toast reports
 * when no suitable app exists.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import app.messaging.AppUtils
import app.messaging.UiHelpers
import dagger.android.AndroidInjection
import javax.inject.Inject

class ContactUsActivity : AppCompatActivity() {

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    lateinit var homeViewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before homeViewModelFactory is read below; otherwise the lateinit
        // field is unset and access throws.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_contact_us)
        homeViewModel = ViewModelProviders.of(this, homeViewModelFactory).get(
            HomeViewModel::class.java
        )

        UiHelpers.makeLinks(
            findViewById(R.id.textContact),
            Pair("support@mail.example", ContactUsButtonListener(this))
        )
        UiHelpers.makeLinks(
            findViewById(R.id.whatsApp),
            Pair("whatsapp", ShareClickListener(this))
        )

    }

    fun shareViaEmail() {
        try {
            val emailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "support@mail.example", null)
            )
            // Default subject, replaced below when a user id is known: for id "u7" the subject
            // becomes "User Contact-[u7]" and the body holds the user details.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Contact")

            val uid = homeViewModel.authenticator.getCurrentUserId()
            if (uid != null) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Contact-[$uid]")
                emailIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildUserDetails(this, uid))
            }

            startActivity(Intent.createChooser(emailIntent, "Send email..."))
        } catch (e: ActivityNotFoundException) {
            UiHelpers.showSnackbar(
                this, "You don't have any email client please contact us on support@mail.example"
            )
        }
    }

    fun shareViaWhatsApp(message: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"

        val otherShareableApps = ArrayList<Intent>()
        // Lists every activity that accepts a plain-text ACTION_SEND; only those from a package
        // whose name contains "com.whatsapp" are kept below.
        val otherApps = this.packageManager.queryIntentActivities(shareIntent, 0)
        for (appInfo in otherApps) {

            val packageName = appInfo.activityInfo.packageName// sharing app package name
            val className = appInfo.activityInfo.name

            if (packageName.contains("com.whatsapp")) {
                // Each matching activity adds its own ACTION_VIEW intent with the message
                // formatted into the URI, so two matching activities yield two identical intents.
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        String.format(
                            "whatsapp://send?phone=15555550100&text=%s&source=&data=",
                            message
                        )
                    )
                )
                intent.setPackage("com.whatsapp")
                otherShareableApps.add(intent)
            }
        }

        if (otherShareableApps.isEmpty()) {
            Toast.makeText(this, "No apps to share !", Toast.LENGTH_SHORT).show()
        } else {

            // create the chooser, this will be shown if there is at least 1 app that can share
            val chooserIntent =
                Intent.createChooser(otherShareableApps.removeAt(0), "Share via")
            // add the additional sharable applications
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                otherShareableApps.toTypedArray<Parcelable>()
            )
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chooserIntent)
        }
    }
}
