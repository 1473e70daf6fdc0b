/*
 * Exercises the community tab of HomeActivity, opened by moving the bottom navigation to position
 * 3. It covers the board with its update time and the user's pinned rank, joining and changing
 * communities by code, and the coins and wallet buttons. It also covers the join code shown only
 * to an ambassador, an empty board, and recovery after a failed refresh. Users are created with
 * signUp, which signs in and writes a nickname and an optional join code through the user API
 * before a home is built. Reads go through shown and rows, which treat hidden views as absent. The
 * board loads asynchronously, so checks are polled with await on values that stay null until the
 * expected state appears.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ViewIds
import app.network.api.StandIns
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.nextActivity
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.ledger.CoinsFragment
import com.bratatia.chaturdroid.feature.ui.ledger.WalletFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * lazy builds the user API on first use, which happens inside a test after setUp has run.
     */
    private val users by lazy { ApiServiceModule.provideUserApi(StandIns.retrofit()) }

    @Before
    fun setUp() {
        Device.prepare(app)
    }

    /** A new player with a nickname, who joins the community of the join code when one is given. */
    private fun signUp(nickname: String, joinCode: String? = null): FirebaseUser = StandIns.signIn().also {
        // blockingFirst makes the profile write complete before a home is built, so the home reads
        // the nickname and community.
        users.updateUser(it.uid, UserDetails(nickname = nickname, joinCode = joinCode)).blockingFirst()
    }

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Returns only once the view model holds the user's details, so later checks start from a
        // home that knows its user.
        await { home.homeViewModel.userDetailsLiveData.value }
        return home
    }

    private fun tab(home: HomeActivity, position: Int) = home.also {
        // Sets the bottom navigation's current item. Position 3 is the one whose content shows the
        // community name and board in these tests.
        it.findViewById<AHBottomNavigation>(R.id.bottomNavigation).currentItem = position
    }

    private fun shown(home: HomeActivity, id: Int): String? =
        home.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * Waits for the shown name to equal this one, not just any name, so a tab still showing the
     * previous community does not pass.
     */
    private fun community(home: HomeActivity, name: String) = await { shown(home, ViewIds.textCommunityName)?.takeIf { it == name } }

    /** The board's rows in sight, each as "rank nickname", scrolled to its end, where the newest members stand. */
    private fun rows(home: HomeActivity): List<String> = home.findViewById<RecyclerView?>(ViewIds.list)?.takeIf { it.isShown }?.let { list ->
        list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }
        (0 until list.childCount).map { row(list.getChildAt(it)) }
    }.orEmpty()

    /**
     * Joins the rank and nickname with a space, for example "3 pune_me". Board rows and the myRank
     * view use the same ids, so their strings can be compared directly.
     */
    private fun row(view: View) = listOf(ViewIds.item_number, ViewIds.content).joinToString(" ") { view.findViewById<TextView>(it).text }

    /** Pulls the board down: the spinner turns and the board hears the refresh, as when the finger lets go. */
    private fun swipe(home: HomeActivity) {
        // The spinner is set on first so the test can wait for it to turn off once the refresh
        // ends. The listener sits in the private field mListener, and reflection calls its
        // onRefresh because no gesture is simulated.
        val swipeContainer = home.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)
        swipeContainer.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipeContainer) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Enters the code on the join-code screen that the app opened, in its community mode. */
    private fun enterJoinCode(code: String, screen: Activity = nextActivity().get()) {
        // The join-code screen must carry the join_community extra set to true, meaning it opened
        // in community mode.
        assertTrue(screen.intent.getBooleanExtra("join_community", false))
        screen.findViewById<EditText>(ViewIds.editInviteCode).setText(code)
        screen.findViewById<Button>(ViewIds.buttonApply).performClick()
        // Waits until the screen is finishing, which happens once it accepts the code.
        await { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun aMemberSeesTheCommunityBoardWithItsTimeAndTheirRankAndRefreshesItBySwiping() {
        // Three members share PUNE10, so the board has several rows to search for pune_me.
        signUp("pune_first", "PUNE10")
        signUp("pune_second", "PUNE10")
        signUp("pune_me", "PUNE10")
        val home = tab(home(), 3)

        community(home, "Pune Quizzers")
        // The time is checked only by its shape: a two-digit day, a three-letter month, a
        // four-digit year, hh:mm and AM or PM.
        assertTrue(shown(home, ViewIds.textLastUpdated)!!.matches(Regex("Last Updated : \\d\\d \\w{3}, \\d{4} \\d\\d:\\d\\d [AP]M")))
        val mine = await { rows(home).find { it.endsWith(" pune_me") } }
        // The pinned myRank row must read the same rank and nickname as the user's row in the
        // list.
        assertEquals(mine, row(home.findViewById(ViewIds.myRank)))
        assertTrue(home.findViewById<View>(ViewIds.myRank).isShown)

        swipe(home)
        // The refresh has ended once the spinner is off. The row is then read again and must be
        // unchanged.
        await { home.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).isRefreshing.takeIf { !it } }
        assertEquals(mine, await { rows(home).find { it.endsWith(" pune_me") } })
    }

    @Test
    fun aPlayerWithoutACommunityJoinsOneWithItsCodeThenChangesItAndTheTabShowsEach() {
        signUp("joiner")
        val home = tab(home(), 3)
        // A player with no join code sees no community name.
        assertNull(shown(home, ViewIds.textCommunityName))

        // buttonBecome may not exist yet, so it is awaited. Tapping it leads to the benefits text,
        // and joinCommunityCode is tapped only after that text shows.
        await { home.findViewById<Button>(ViewIds.buttonBecome) }.performClick()
        await { shown(home, ViewIds.textViewBenefits1) }
        home.findViewById<Button>(ViewIds.joinCommunityCode).performClick()
        // A code of no community is refused with its own message, and the screen stays for another.
        val screen = nextActivity().get()
        screen.findViewById<EditText>(ViewIds.editInviteCode).setText("CHENNAI99")
        screen.findViewById<Button>(ViewIds.buttonApply).performClick()
        assertEquals(app.getString(R.string.invalid_join_code), await { snackbarText(screen) })
        // The same screen then gets a valid code. It is passed in because this screen is already
        // held and nextActivity is not read again.
        enterJoinCode("MUM20", screen)
        // Going to tab 0 and back to 3 must bring up the new community's name, Mumbai Minds.
        tab(tab(home, 0), 3)
        community(home, "Mumbai Minds")

        home.findViewById<Button>(ViewIds.btnChangeCommunity).performClick()
        // The default screen argument reads the activity that the change button just opened.
        enterJoinCode("PUNE10")
        community(home, "Pune Quizzers")
        // The player must also appear on the Pune board, not only in its name.
        await { rows(home).find { it.endsWith(" joiner") } }
    }

    @Test
    fun theCoinsAndMoneyButtonsOpenTheCoinsAndWalletScreensForMembersAndOthers() {
        signUp("saver", "PUNE10")
        val member = tab(home(), 3)
        opensCoinsAndWallet(member) { community(member, "Pune Quizzers") }

        signUp("visitor")
        val visitor = tab(home(), 3)
        await { visitor.findViewById<Button>(ViewIds.buttonBecome) }.performClick()
        opensCoinsAndWallet(visitor) { shown(visitor, ViewIds.textViewBenefits1) }
    }

    private fun opensCoinsAndWallet(home: HomeActivity, screen: () -> String?) {
        // Each pair is a button and the fragment class that the click must put in
        // fragment_container.
        for ((button, opened) in listOf(ViewIds.buttonCoins to CoinsFragment::class.java, ViewIds.buttonMoney to WalletFragment::class.java)) {
            // Waits for the tab's own check before each click, including after a back press, so
            // buttons are tapped on a loaded tab.
            await(screen)
            home.findViewById<View>(button).performClick()
            await { home.supportFragmentManager.findFragmentById(R.id.fragment_container)?.takeIf { opened.isInstance(it) } }
            // Back leaves the coins or wallet fragment so the next button is tapped from the
            // community tab.
            home.onBackPressed()
        }
    }

    @Test
    fun onlyAnAmbassadorSeesTheJoinCodeOfTheCommunity() {
        signUp("member", "PUNE10")
        val member = tab(home(), 3)
        community(member, "Pune Quizzers")
        // An ordinary member is not shown the join code.
        assertNull(shown(member, ViewIds.textCommunityJoinCode))

        val ambassador = signUp("ambassador", "PUNE10")
        val details = FirebaseFirestore.getInstance().collection("users").document(ambassador.uid)
        // Adds ambassadorOf to the user's Firestore document by hand. The get() result is read at
        // once, and the !! assumes it is already available.
        details.set(details.get().result!!.data!! + ("ambassadorOf" to "pune-quizzers"))
        // A new home is built after the document changes, and its community tab must show the
        // code.
        val home = tab(home(), 3)
        assertEquals("Join code: PUNE10", await { shown(home, ViewIds.textCommunityJoinCode) })
    }

    /** Mumbai Minds has no member here: the join test's player moves on from it to Pune Quizzers. */
    @Test
    fun anEmptyBoardSaysNoOneIsRankedUntilAMemberComes() {
        val user = signUp("newcomer")
        val home = home()
        // Puts a community fragment for mumbai-minds straight into the container without joining
        // it, so the board is seen with no members.
        home.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, CommunityFragment.newInstance("mumbai-minds"), "tag_frag_community").commitNow()

        await { shown(home, ViewIds.notRecord) }
        assertEquals(emptyList<String>(), rows(home))
        // With no members the pinned rank row is hidden as well as the list.
        assertFalse(home.findViewById<View>(ViewIds.myRank).isShown)

        // Joining with MUM20 gives the open board its first member, and the list must show the
        // newcomer with no refresh by the test.
        users.updateUser(user.uid, UserDetails(joinCode = "MUM20")).blockingFirst()
        await { rows(home).find { it.endsWith(" newcomer") } }
        assertNull(shown(home, ViewIds.notRecord))
    }

    @Test
    fun aFailedRefreshShowsTheErrorAndTheNextRefreshBringsTheBoardBack() {
        val me = signUp("unlucky", "PUNE10")
        val home = tab(home(), 3)
        await { rows(home).find { it.endsWith(" unlucky") } }
        // A load of the board still on its way would answer after the failed one, and show the list again.
        runFor(1000)

        // Signed out, the board's next refresh fails.
        FirebaseAuth.getInstance().signOut()
        swipe(home)
        // Another request of the signed-out player may show its error first: wait for the board's own.
        await { snackbarText(home)?.takeIf { rows(home).isEmpty() } }

        // Signs in again with the same phone number, and the next refresh must bring back
        // unlucky's row.
        StandIns.signIn(me.phoneNumber)
        swipe(home)
        await { rows(home).find { it.endsWith(" unlucky") } }
    }
}
