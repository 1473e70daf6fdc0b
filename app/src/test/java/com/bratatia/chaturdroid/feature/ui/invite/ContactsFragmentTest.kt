package com.bratatia.chaturdroid.feature.ui.invite

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.sync.DeviceContactsProvider
import app.databinding.ViewIds
import app.network.api.StandIns
import app.network.api.UserApi
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskService
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories
import com.google.android.gms.gcm.GcmNetworkManager
import com.bratatia.chaturdroid.feature.ui.earnmore.installWhatsApp
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rows that a list shows, each as its texts joined by " | ". */
fun rows(list: RecyclerView) = (0 until list.childCount).map { row ->
    listOf(ViewIds.friend_name, ViewIds.tv_number).mapNotNull { list.getChildAt(row).findViewById<TextView>(it).text?.toString() }.joinToString(" | ")
}

@RunWith(RobolectricTestRunner::class)
class ContactsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var contacts: DeviceContactsProvider

    @Before
    fun setUp() {
        Device.prepare(app)
        contacts = Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    /** Opens home's Friends tab, and hands back the contacts screen, which asks for the contacts permission. */
    private fun friendsTab(): ContactsFragment {
        StandIns.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(1)
        return await { home.supportFragmentManager.findFragmentByTag("tag_frag_contacts") as ContactsFragment? }
    }

    /** The user answers the permission dialog; [rationale] is the platform's: false once "never ask again" is ticked. */
    private fun answer(activity: Activity, granted: Boolean, rationale: Boolean = true) {
        val request = await { shadowOf(activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        shadowOf(app).clearNextStartedActivities()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, rationale)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
    }

    /** The invite tab's list once it shows [count] rows (the tabs are built anew when the import completes). */
    private fun inviteTab(contactsScreen: ContactsFragment, count: Int) = await {
        contactsScreen.childFragmentManager.fragments.filterIsInstance<InviteFriendsFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(ViewIds.recycler)?.takeIf { it.isAttachedToWindow && it.childCount == count }
    }

    @Test
    fun theFriendsTabImportsTheContactsOnAGrantListsTheirWhatsAppNumbersAndInvitesOne() {
        contacts.add("1", "1", "Kiran", "+91 98450 12345", "WhatsApp")
        contacts.add("2", "2", "Lata", "+91 98450 54321", "Home")
        contacts.add("3", "3", "Mohan", "98860 11111", "WhatsApp")
        val screen = friendsTab()
        answer(screen.requireActivity(), granted = true)

        val list = inviteTab(screen, 2)
        assertEquals(listOf("Kiran | +919845012345", "Mohan | +919886011111"), rows(list))

        installWhatsApp()
        list.getChildAt(1).findViewById<TextView>(ViewIds.button_invite).performClick()
        val sent = await { shadowOf(app).nextStartedActivity }
        assertTrue(sent.dataString, sent.dataString!!.startsWith("whatsapp://send?phone=+919886011111&text="))
    }

    @Test
    fun theFriendsWhoJoinedAreListedAndOneIsChallengedOnAChosenTopic() {
        contacts.add("1", "1", "Asha", "+91 90000 00001", "WhatsApp")
        contacts.add("2", "2", "Kiran", "+91 98450 12345", "WhatsApp")
        val screen = friendsTab()
        answer(screen.requireActivity(), granted = true)
        inviteTab(screen, 2)
        // The contacts sync, which the Friends tab schedules once the import completes, tells the server whom the user knows.
        assertTrue(GcmNetworkManager.getInstance(app).runTask(ChaturTaskService.oneoffTag))
        Robolectric.buildService(ChaturTaskService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val users = StandIns.retrofit().create(UserApi::class.java)
        await { users.getUserDetails("me", "friends").blockingFirst().data?.friends?.takeIf { it.isNotEmpty() } }
        val home = screen.requireActivity() as HomeActivity
        home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(0)
        home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(1)

        val list = await { screen.childFragmentManager.fragments.filterIsInstance<JoinedFriendsFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(ViewIds.recycler)?.takeIf { it.isAttachedToWindow && it.childCount > 0 } }
        assertEquals(listOf("Asha Rao | Asha"), rows(list))
        list.getChildAt(0).findViewById<TextView>(ViewIds.button_challenge).performClick()
        val topics = await { screen.childFragmentManager.findFragmentByTag("dialog")?.view as RecyclerView? }
        await { topics.getChildAt(0) }.performClick()

        val quiz = await { shadowOf(app).nextStartedActivity }
        assertEquals(StartingQuizActivity::class.java.name, quiz.component!!.className)
        assertEquals(listOf("CHOSEN", "uid919000000001", TopicCategories.getCategories()[0].tag),
            listOf(quiz.getStringExtra("opponent_type"), quiz.getStringExtra("opponent_id"), quiz.getStringExtra("Category")))
    }
}
