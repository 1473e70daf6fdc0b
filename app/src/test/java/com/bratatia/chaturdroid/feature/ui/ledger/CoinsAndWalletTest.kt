/*
 * Drives the coins and wallet screens of the home activity under Robolectric, using the backend
 * reached through StandIns, and checks balances, ledger rows, paging, refresh and withdrawals.
 * Each test signs a player in, books any extra ledger entries with prizes before the screen opens,
 * and then opens a drawer screen with open. The helpers ledger, total and withdrawDialog all read
 * from the screen view that open returns. Direct API calls through retrofit change the server's
 * state between screen actions, so the screen's next read shows the change.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ViewIds
import app.network.api.StandIns
import backend.BackendServer
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import com.bratatia.chaturdroid.feature.model.WithdrawPost
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CoinsAndWalletTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the Retrofit instance is first built inside a test body, after setUp has prepared
     * the device.
     */
    private val retrofit by lazy { StandIns.retrofit() }

    @Before
    fun setUp() = Device.prepare(app)

    /** Home for the signed-in player, with the drawer entry (6 coins, 7 winnings) chosen; gives back that screen's view. */
    private fun open(drawerId: Int): Pair<HomeActivity, View> {
        // setup() takes the activity through create, start and resume before the drawer item is
        // chosen.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.onDrawerItemSelected(home.window.decorView, 0, drawerId)
        // The tag is picked from the id: 6 gives "tag_frag_coins" and any other id gives
        // "tag_frag_wallet". The view is awaited because the fragment may not have one yet right
        // after the selection.
        return home to await { home.supportFragmentManager.findFragmentByTag(if (drawerId == 6) "tag_frag_coins" else "tag_frag_wallet")?.view }
    }

    /** Contest prizes on the signed-in player's ledger: the stand-in backend pays out no contest, so the test books them. */
    private fun prizes(type: String, amount: Double, times: Int = 1) = repeat(times) {
        // getDeclaredMethod needs the exact parameter types, so the amount is matched as the
        // primitive double, and isAccessible lets a non-public addEntry be called. The
        // BackendServer object itself is the receiver, and each entry is booked for the current
        // user's id with reason "CONTEST_PRIZE" and status "SUCCESS".
        BackendServer::class.java.getDeclaredMethod("addEntry", String::class.java, String::class.java, Double::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(BackendServer, StandIns.authenticator.getCurrentUserId(), type, amount, "CONTEST_PRIZE", "Contest prize", "SUCCESS")
    }

    /**
     * Takes the adapter of the list under the given screen; the cast throws if that adapter is not
     * a LedgerAdapter.
     */
    private fun ledger(screen: View) = screen.findViewById<RecyclerView>(ViewIds.list).adapter as LedgerAdapter

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * takeIf turns any other text into null, so await gets a value only once the total reads
     * exactly as given, currency sign and two decimals included.
     */
    private fun total(wallet: View, shown: String) = await { text(wallet, ViewIds.textTotalMoney).takeIf { it == shown } }

    /** Taps Withdraw and gives back the confirm dialog's view. */
    private fun withdrawDialog(home: HomeActivity, wallet: View): View {
        wallet.findViewById<Button>(ViewIds.buttonWithdraw).performClick()
        // The confirm dialog belongs to the wallet fragment, so it is looked up in that fragment's
        // childFragmentManager and not in the activity's.
        val walletFragment = home.supportFragmentManager.findFragmentByTag("tag_frag_wallet")!!
        return await { walletFragment.childFragmentManager.findFragmentByTag("confirmDialog")?.view }
    }

    @Test
    fun coinsAndWalletShowTheirBalancesTheHistoryAndTheWaysToEarnMore() {
        StandIns.signIn()
        val (home, coins) = open(6)
        // The history list sits inside the view pager. Waiting for a non-empty adapter keeps the
        // assertions off a list whose first page has not arrived yet.
        val history = await { coins.findViewById<View>(ViewIds.viewPager).findViewById<RecyclerView>(ViewIds.list)?.takeIf { it.adapter!!.itemCount > 0 } }
        assertEquals("Welcome coins", (history.adapter as LedgerAdapter).getItem(0)!!.displayText)
        // The welcome coins are the new player's only entry, so they alone make the total of 100.
        assertEquals("100", text(coins, ViewIds.textTotalCoins))
        val tabs = coins.findViewById<TabLayout>(ViewIds.tabLayout)
        assertEquals(listOf("History", "Earn More"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Add cash", text(coins, ViewIds.textViewWallet))

        // The wallet is opened from the same home that shows the coins screen.
        home.onDrawerItemSelected(home.window.decorView, 0, 7)
        val wallet = await { home.supportFragmentManager.findFragmentByTag("tag_frag_wallet")?.view }
        total(wallet, "₹ 0.00")
        // An adapter that has not loaded yet is also empty, so time runs first and only then is a
        // count of zero taken as the ledger's content.
        runFor(300)
        assertEquals(0, ledger(wallet).itemCount)
    }

    @Test
    fun theHistoryPagesByTheServersCursorAndPullToRefreshReloadsIt() {
        StandIns.signIn()
        // With the welcome coins (booked at the player's first request), 25 entries: a page of 20 and one of 5.
        prizes("coin", 10.0, 24)
        val (_, coins) = open(6)
        val list = await { coins.findViewById<View>(ViewIds.viewPager).findViewById<RecyclerView>(ViewIds.list)?.takeIf { it.adapter!!.itemCount == 20 } }

        // Scrolling to the 20th row, the last of the first page, asks for the next page; the await
        // holds until the remaining 5 rows are in.
        list.scrollToPosition(19)
        await { list.adapter!!.itemCount.takeIf { it == 25 } }
        // Scrolling to the end and running 500 more must add nothing, because with 25 entries
        // there is no third page.
        list.scrollToPosition(24)
        runFor(500)
        val history = list.adapter as LedgerAdapter
        assertEquals(25, history.itemCount)
        // The last row is the oldest. Its balance of 10.0 is the first prize on an empty ledger,
        // so the prizes come before the welcome coins and the top balance is 24 × 10 + 100 = 340.
        assertEquals(10.0, history.getItem(24)!!.balance)

        // Entering this contest books a CONTEST_ENTRY row for the player. blockingFirst waits for
        // the reply, so the entry exists before the refresh.
        ApiServiceModule.provideContestsApi(retrofit).getContest("morning-cup", "", true).blockingFirst()
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull gesture would call it.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(coins.findViewById<View>(ViewIds.viewPager).findViewById(ViewIds.swipe_refresh)).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        await { history.getItem(0)?.takeIf { it.reasonId == "CONTEST_ENTRY" } }
        // The refresh reloads from the first page, so the count is back to 20, not 26. The entry
        // took the balance from 340 to 320, a fee of 20 coins.
        assertEquals(listOf(20, 320.0), listOf(history.itemCount, history.getItem(0)!!.balance))
    }

    @Test
    fun aWithdrawalGoesToPaytmAndWaitsAsPending() {
        // The seeded player's prize, withdrawn as Remote Config's server has withdrawals open.
        StandIns.signIn("+919000000001")
        val (home, wallet) = open(7)
        total(wallet, "₹ 250.00")
        val prize = await { ledger(wallet).getItem(0) }
        assertEquals(listOf("CONTEST_PRIZE", "Prize in Last Night Quiz", 250.0), listOf(prize.reasonId, prize.displayText, prize.amount))

        val dialog = withdrawDialog(home, wallet)
        // Of the 250 balance the dialog offers 200.00, the largest multiple of the minimum of 100
        // that the balance covers. The message is wallet_amt_tr_time formatted with that minimum.
        assertEquals(listOf(app.getString(R.string.wallet_amt_tr_time, 100.0), "200.00"), listOf(text(dialog, ViewIds.textWithdraw_msg), text(dialog, ViewIds.withdrawAmt)))
        dialog.findViewById<Button>(ViewIds.btnConfirm).performClick()
        assertEquals(app.getString(R.string.success), await { snackbarText(home) })
        // The total drops from 250 to 50, less the 200 asked for.
        total(wallet, "₹ 50.00")
        val pending = ledger(wallet).getItem(0)!!
        assertEquals(listOf("WITHDRAW", -200.0, "PENDING"), listOf(pending.reasonId, pending.amount, pending.status))

        // findViewHolderForAdapterPosition gives null until the row is laid out, so it is awaited
        // before the row's help icon is tapped.
        await { wallet.findViewById<RecyclerView>(ViewIds.list).findViewHolderForAdapterPosition(0) }.itemView.findViewById<ImageView>(ViewIds.imageHelp).performClick()
        assertEquals(app.getString(R.string.withdraw_pemding_explain), shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)

        // A new player's empty wallet is below the minimum: the dialog asks for more and confirming sends nothing.
        StandIns.signIn()
        val (newHome, empty) = open(7)
        total(empty, "₹ 0.00")
        val refused = withdrawDialog(newHome, empty)
        // With 0.00 the dialog shows wallet_amt_tr_min_bal instead, formatted with the same
        // minimum of 100.
        assertEquals(app.getString(R.string.wallet_amt_tr_min_bal, 100.0), text(refused, ViewIds.textWithdraw_msg))
        refused.findViewById<Button>(ViewIds.btnConfirm).performClick()
        runFor(300)
        // The new player's money ledger, read straight from the API, is empty, so the confirm tap
        // sent no withdrawal.
        assertEquals(0, ApiServiceModule.provideLedgerApi(retrofit).getLedgers("money").blockingFirst().data!!.size)
    }

    @Test
    fun withdrawalsGoInStepsOfTheMinimumAndShowTheServersRefusal() {
        StandIns.signIn()
        prizes("money", 250.0)
        val (home, wallet) = open(7)
        total(wallet, "₹ 250.00")

        // From the largest multiple of the minimum (100) down to the minimum and back, no further.
        val dialog = withdrawDialog(home, wallet)
        // The amount is read right after each tap, so steps holds the amount left by each of the
        // four taps in turn.
        val steps = listOf(ViewIds.buttonMinus, ViewIds.buttonMinus, ViewIds.buttonPlus, ViewIds.buttonPlus).map {
            dialog.findViewById<View>(it).performClick()
            text(dialog, ViewIds.withdrawAmt)
        }
        // From 200, the first minus gives 100 and the second stays at 100, the floor. The first
        // plus gives 200 and the second stays there, since 300 is more than 250.
        assertEquals(listOf("100.00", "100.00", "200.00", "200.00"), steps)

        // The money went elsewhere meanwhile: the server refuses, its message shows and the ledger is read again.
        ApiServiceModule.provideWithdrawApi(retrofit).requestWithdraw(WithdrawPost("xfer_to_paytm", 200.0)).blockingFirst()
        // The dialog still offers the 200 it picked from the 250 it opened with. After the direct
        // withdrawal the server holds only 50, so it refuses this request.
        dialog.findViewById<Button>(ViewIds.btnConfirm).performClick()
        assertEquals(app.getString(R.string.insufficient_money_balance), await { snackbarText(home) })
        // The total is read again from the server and shows the 50 left.
        total(wallet, "₹ 50.00")
    }
}
