/*
 * Drives the invite screen under Robolectric, starting from home. A signed-in player taps home's
 * invite button, and the test waits for the started InviteAndEarnActivity to fill in a referral
 * code. It then taps the invite button twice. The first tap comes while no app can view whatsapp:
 * links, so a snackbar reports WhatsApp missing. The second comes after installWhatsApp has
 * registered such an app. installWhatsApp is also imported by the contacts tests, so both rely on
 * the same component and filter.
 */
package com.bratatia.chaturdroid.feature.ui.earnmore

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.TextView
import app.databinding.ViewIds
import app.network.api.StandIns
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.nextActivity
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device has WhatsApp: an activity that views whatsapp: links. */
fun installWhatsApp() {
    val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
    shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
        addActivityIfNotPresent(whatsApp)
        // Implicit ACTION_VIEW intents only resolve to activities whose filter carries
        // CATEGORY_DEFAULT, so the category is required. The data scheme limits the match to
        // whatsapp: URIs.
        addIntentFilterForActivity(whatsApp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("whatsapp") })
    }
}

@RunWith(RobolectricTestRunner::class)
class InviteAndEarnActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.prepare(app)
    }

    @Test
    fun homesInviteShowsTheReferralCodeAndSendsTheInviteLinkOnWhatsApp() {
        StandIns.signIn()
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().findViewById<TextView>(ViewIds.inviteAndEarn_btn).performClick()
        val activity = nextActivity().get() as InviteAndEarnActivity
        // ifEmpty turns the blank text shown before the code arrives into null, so await keeps
        // polling until the field is filled.
        val code = await { activity.findViewById<TextView>(ViewIds.tvReferral).text.toString().ifEmpty { null } }

        activity.findViewById<TextView>(ViewIds.buttonInviteFriends).performClick()
        assertEquals(app.getString(R.string.whatsapp_not_installed), await { snackbarText(activity) })

        installWhatsApp()
        activity.findViewById<TextView>(ViewIds.buttonInviteFriends).performClick()
        val sent = await { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, sent.action)
        val message = Uri.parse(sent.dataString).getQueryParameter("text")!!
        // The message holds the code upper-cased, while the link keeps it as the screen showed it.
        // The link is built from the chatur.api.url system property followed by the invite path.
        assertEquals(app.getString(R.string.invite_friend_msg, code.uppercase(), "${System.getProperty("chatur.api.url")}invite?inviteCode=$code"), message)
    }
}
