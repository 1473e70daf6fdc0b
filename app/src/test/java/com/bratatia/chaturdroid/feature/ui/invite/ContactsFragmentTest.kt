/*
 * Tests the contacts screen both in home's Friends tab and in ChallengeFriendActivity. Each test
 * fills a contacts provider registered under the platform authority, and answer() replies to the
 * screen's READ_CONTACTS request by hand. The invite tab's list is then awaited until it holds the
 * expected number of rows. Covered are which numbers are listed and how they are normalised,
 * invites, the joined-friends tab after the sync task runs, denial and settings flows, paging and
 * search. rows() renders each laid-out row as its texts, so lists are compared as plain strings.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.data.sync.DeviceContactsProvider
import app.databinding.ViewIds
import app.network.api.StandIns
import app.network.api.UserApi
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskService
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.ui.challenge.ChallengeFriendActivity
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.earnmore.installWhatsApp
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories
import com.google.android.gms.gcm.GcmNetworkManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rows that a list shows, each as its texts joined by " | ". */
fun rows(list: RecyclerView) = (0 until list.childCount).map { row ->
    listOf(ViewIds.friend_name, ViewIds.tv_number).mapNotNull { list.getChildAt(row).findViewById<TextView>(it).text?.toString() }.joinToString(" | ")
}

@RunWith(RobolectricTestRunner::class)
class ContactsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled through add, whose last three arguments are a name, a number and a label. In these
     * tests only contacts labelled WhatsApp reach the invite list.
     */
    private lateinit var contacts: DeviceContactsProvider

    @Before
    fun setUp() {
        Device.prepare(app)
        // Registered under ContactsContract.AUTHORITY, so the app's contact queries reach this
        // provider instead of the platform's.
        contacts = Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    /** Opens home's Friends tab, and hands back the contacts screen, which asks for the contacts permission. */
    private fun friendsTab(): ContactsFragment {
        StandIns.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(1)
        // await polls until the tab switch has committed a fragment under tag_frag_contacts.
        return await { home.supportFragmentManager.findFragmentByTag("tag_frag_contacts") as ContactsFragment? }
    }

    /** The user answers the next permission dialog; [rationale] is the platform's: false once "never ask again" is ticked. */
    private fun answer(activity: Activity, granted: Boolean, rationale: Boolean = true) {
        // Robolectric records a permission request as a started activity with this action. takeIf
        // drops any other intent it takes from the queue, so await keeps polling until the request
        // appears.
        val request = await { shadowOf(app).nextStartedActivity?.takeIf { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" } }
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.getStringArrayExtra(names)!!.toList())
        // The grant and the rationale flag are set before the result is delivered, so whatever the
        // screen checks on receiving it matches the answer.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, rationale)
        // Mirrors the platform's reply: the names requested, and one grant or denial code for
        // each.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(names, arrayOf(Manifest.permission.READ_CONTACTS))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
    }

    /** The invite tab's list once it holds [count] rows (the tabs are built anew when the import completes). */
    private fun inviteTab(contactsScreen: ContactsFragment, count: Int) = await {
        // The child fragment is looked up again on every poll because the tabs are replaced. A
        // list counts only when it is attached, its adapter has count items, and at least one row
        // is laid out.
        contactsScreen.childFragmentManager.fragments.filterIsInstance<InviteFriendsFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(ViewIds.recycler)?.takeIf { it.isAttachedToWindow && it.adapter?.itemCount == count && it.childCount > 0 }
    }

    /**
     * Of three contacts, the one labelled Home is left out. The two WhatsApp numbers appear with
     * +91 and no spaces, and the number written without a prefix gains one. Inviting the second
     * opens a whatsapp send link to that number.
     */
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
        // Row 1 is the second listed contact. Its invite button must open a whatsapp: send link
        // addressed to that number, carrying the invite message as text.
        list.getChildAt(1).findViewById<TextView>(ViewIds.button_invite).performClick()
        val sent = await { shadowOf(app).nextStartedActivity }
        assertTrue(sent.dataString, sent.dataString!!.startsWith("whatsapp://send?phone=+919886011111&text="))
        // The expected code is read from the user's Firestore document, and the message must embed
        // it together with the invite link built from chatur.api.url.
        val code = FirebaseFirestore.getInstance().collection("users").document(StandIns.authenticator.getCurrentUserId()!!).get().result!!.data!!["inviteCode"]
        assertEquals(app.getString(R.string.invite_friend_msg, code, "${System.getProperty("chatur.api.url")}invite?inviteCode=$code"), Uri.parse(sent.dataString).getQueryParameter("text"))
    }

    /**
     * After the import, the sync task is run by hand and the test waits until the server reports
     * friends. Reselecting the tab then lists the joined friends with their full names beside
     * their contact names. An upper-case query narrows the list to one, and challenging that
     * friend on the first topic starts a quiz against their uid.
     */
    @Test
    fun theFriendsWhoJoinedAreListedFoundByNameAndOneIsChallengedOnAChosenTopic() {
        contacts.add("1", "1", "Asha", "+91 90000 00001", "WhatsApp")
        contacts.add("2", "2", "Kiran", "+91 98450 12345", "WhatsApp")
        contacts.add("3", "3", "Ravi", "+91 90000 00002", "WhatsApp")
        val screen = friendsTab()
        answer(screen.requireActivity(), granted = true)
        inviteTab(screen, 3)
        // The contacts sync, which the Friends tab schedules once the import completes, tells the server whom the user knows.
        assertTrue(GcmNetworkManager.getInstance(app).runTask(ChaturTaskService.oneoffTag))
        Robolectric.buildService(ChaturTaskService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val users = StandIns.retrofit().create(UserApi::class.java)
        await { users.getUserDetails("me", "friends").blockingFirst().data?.friends?.takeIf { it.isNotEmpty() } }
        val home = screen.requireActivity() as HomeActivity
        // Leaving the tab and returning makes the contacts screen load again now that the server
        // holds friends.
        home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(0)
        home.findViewById<AHBottomNavigation>(ViewIds.bottomNavigation).setCurrentItem(1)

        val list = await { screen.childFragmentManager.fragments.filterIsInstance<JoinedFriendsFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(ViewIds.recycler)?.takeIf { it.isAttachedToWindow && it.childCount > 0 } }
        assertEquals(listOf("Asha Rao | Asha", "Ravi Kumar | Ravi"), rows(list))
        (home.findViewById<Toolbar>(ViewIds.toolbar).menu.findItem(ViewIds.action_search).actionView as SearchView).setQuery("KUM", false)
        // The query is upper case yet still matches, so the filter ignores case. await waits until
        // exactly one row is left.
        assertEquals(listOf("Ravi Kumar | Ravi"), await { rows(list).takeIf { it.size == 1 } })
        list.getChildAt(0).findViewById<TextView>(ViewIds.button_challenge).performClick()
        val topics = await { screen.childFragmentManager.findFragmentByTag("dialog")?.view as RecyclerView? }
        await { topics.getChildAt(0) }.performClick()

        val quiz = await { shadowOf(app).nextStartedActivity }
        assertEquals(StartingQuizActivity::class.java.name, quiz.component!!.className)
        // The quiz receives opponent type CHOSEN, the friend's uid and the tag of the first topic
        // category, the one tapped in the dialog.
        assertEquals(listOf("CHOSEN", "uid919000000002", TopicCategories.getCategories()[0].tag),
            listOf(quiz.getStringExtra("opponent_type"), quiz.getStringExtra("opponent_id"), quiz.getStringExtra("Category")))
    }

    /**
     * The first denial, with rationale, shows a dialog whose positive button asks again. The
     * second denial, with rationale false, shows a dialog that opens the app's details settings
     * for a result. Until then no invite tab exists. Granting in settings and coming back imports
     * the contacts.
     */
    @Test
    fun aDenialOffersToAskAgainAndNeverAgainOffersTheAppSettingsWhereTheGrantImportsTheContacts() {
        contacts.add("1", "1", "Kiran", "+91 98450 12345", "WhatsApp")
        val screen = friendsTab()
        val activity = screen.requireActivity()
        answer(activity, granted = false)
        (await { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        answer(activity, granted = false, rationale = false)
        await { (ShadowDialog.getLatestDialog() as AlertDialog).takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val settings = await { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS } }
        assertEquals("package:${app.packageName}", settings.intent.dataString)
        assertTrue(screen.childFragmentManager.fragments.none { it is InviteFriendsFragment })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The result code is RESULT_CANCELED, yet the import runs, so the permission state alone
        // decides it.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("Kiran | +919845012345"), rows(inviteTab(screen, 1)))
    }

    /** The invite tab's search field, which the action bar shows once the tab is chosen. */
    private fun searchField(screen: ContactsFragment): SearchView {
        val toolbar = screen.requireActivity().findViewById<Toolbar>(ViewIds.toolbar)
        val shown = { toolbar.menu.findItem(ViewIds.action_search)?.actionView as SearchView? }
        // The first search view that appears belongs to the default tab. Waiting for a different
        // instance after selecting tab 1 proves the invite tab installed its own.
        val challengeTabs = await(shown)
        screen.requireView().findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(1)!!.select()
        return await { shown()?.takeIf { it !== challengeTabs } }
    }

    /**
     * 27 contacts are listed in name order, with the two short names ahead of the numbered ones.
     * The first page holds 20, and scrolling well past the end loads the remaining 7.
     */
    @Test
    fun contactsComeTwentyAPageAsTheListScrollsAndTheSearchShowsOnlyTheNamesThatHoldTheQuery() {
        for (i in 10..34) contacts.add("$i", "$i", "Friend $i", "+91 98450 100$i", "WhatsApp")
        contacts.add("2", "2", "Abha", "+91 98450 20001", "WhatsApp")
        contacts.add("3", "3", "Babu", "+91 98450 20002", "WhatsApp")
        val screen = friendsTab()
        answer(screen.requireActivity(), granted = true)
        val list = inviteTab(screen, 20)
        assertEquals(listOf("Abha", "Babu", "Friend 10"), (0..2).map { rows(list)[it].substringBefore(" |") })
        assertEquals(20, list.adapter!!.itemCount)
        list.scrollBy(0, 5000)
        await { list.adapter!!.itemCount.takeIf { it == 27 } }

        val search = searchField(screen)
        // b then bu are typed in quick succession. Waiting for rows and then idling a further
        // second lets any delayed search settle on bu, which only one name contains.
        search.setQuery("b", false)
        search.setQuery("bu", false)
        await { rows(list).ifEmpty { null } }
        runFor(1000)
        assertEquals(listOf("Babu | +919845020002"), rows(list))
        // Clearing the query brings back a first page of 20 rows, not all 27 loaded before the
        // search.
        search.setQuery("", false)
        await { list.adapter!!.itemCount.takeIf { it == 20 } }
    }

    /**
     * Opened from ChallengeFriendActivity with a science category, the same list labels its button
     * as a challenge. A tap starts a quiz against the contact's phone number as an INVITED
     * opponent in that category, and the challenge screen finishes.
     */
    @Test
    fun inTheChallengeScreenAContactIsChallengedInsteadOfInvited() {
        contacts.add("1", "1", "Kiran", "+91 98450 12345", "WhatsApp")
        StandIns.signIn()
        val challenge = Robolectric.buildActivity(ChallengeFriendActivity::class.java, Intent().putExtra("Category", "science")).setup().get()
        answer(challenge, granted = true)
        val screen = challenge.supportFragmentManager.fragments.filterIsInstance<ContactsFragment>().single()
        val invite = inviteTab(screen, 1).getChildAt(0).findViewById<TextView>(ViewIds.button_invite)
        assertEquals(app.getString(R.string.action_challenge), invite.text)
        invite.performClick()

        val quiz = await { shadowOf(app).nextStartedActivity }
        assertEquals(StartingQuizActivity::class.java.name, quiz.component!!.className)
        assertEquals(listOf("INVITED", "+919845012345", "science"),
            listOf(quiz.getStringExtra("opponent_type"), quiz.getStringExtra("opponent_phone"), quiz.getStringExtra("Category")))
        assertTrue(challenge.isFinishing)
    }
}
