/*
 * Robolectric tests of the app's web pages against the local backend: the payment page opened by a
 * contest's "Add money", what happens when that page closes itself or is cancelled, and the
 * drawer's privacy, terms and about pages. addMoneyForAContest brings a freshly signed-in player
 * to the payment screen. Each payment test then checks the payment screen's result and hands it
 * back to the contest screen with receiveResult, as the system would. The page URLs come from the
 * WebView shadow's record of its last load.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.databinding.ViewIds
import app.network.api.StandIns
import backend.BackendServer
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import com.bratatia.chaturdroid.feature.nextActivity
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestDetailsActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import java.net.URL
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Device.prepare(app)

    /**
     * The WebView of any of these screens, found by the same view id.
     */
    private fun webView(activity: Activity) = activity.findViewById<WebView>(ViewIds.webView)

    /**
     * A new player opens the contest with a money fee and joins once its countdown has played; short of money, the
     * player takes the snackbar's "Add money". Gives back the contest screen and the payment page.
     */
    private fun addMoneyForAContest(): Pair<ContestDetailsActivity, Activity> {
        StandIns.signIn()
        // For UPCOMING_PAID the backend lists the seed contests that have not started and are
        // marked paid; single fails unless there is exactly one.
        val contest = ApiServiceModule.provideContestsApi(StandIns.retrofit()).getContests("UPCOMING_PAID").blockingFirst().data!!.single()
        val details = Robolectric.buildActivity(ContestDetailsActivity::class.java,
            Intent(app, ContestDetailsActivity::class.java).putExtra("arg_contest", contest as Parcelable)).setup().get()
        // A new player's ledger holds only the sign-up coins, so the money balance is 0. Any
        // positive money fee makes the backend refuse the join with insufficient_money_balance
        // before it records the player or takes a fee, and the screen shows that message.
        details.contestsViewModel.startPlaying(contest)
        assertEquals(app.getString(R.string.insufficient_money_balance), await { snackbarText(details) })
        // Clicking the snackbar's action button (Material's snackbar_action id) starts the payment
        // screen that nextActivity returns.
        details.findViewById<Button>(com.google.android.material.R.id.snackbar_action).performClick()
        return details to nextActivity().get()
    }

    @Test
    fun addMoneyOpensTheServersPaymentPageForTheFeeAndAClosedPageGoesOnToTheWallet() {
        val (details, payment) = addMoneyForAContest()
        val web = webView(payment)
        val url = await { shadowOf(web).lastLoadedUrl }
        // The backend serves start-pymnt only for a positive amt, and the fee is expected with two
        // decimals.
        assertEquals("${BackendServer.start()}v1/ledgers/start-pymnt?amt=10.00", url)

        // The page, asked for with the same headers, takes no payment and closes its window itself.
        val page = URL(url).openConnection().apply { shadowOf(web).lastAdditionalHttpHeaders.forEach { setRequestProperty(it.key, it.value) } }
            .getInputStream().reader().readText()
        assertTrue("window.close()" in page)
        // Robolectric's WebView runs no script, so the test calls the chrome client's
        // onCloseWindow itself, as the page's window.close() would have asked.
        shadowOf(web).webChromeClient.onCloseWindow(web)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        assertEquals("success", shadowOf(payment).resultIntent.getStringExtra("success"))

        // Hands the payment screen's result to the contest screen's onActivityResult.
        shadowOf(details).receiveResult(payment.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        assertTrue(details.isFinishing)
        // The contest screen finishes with this value as its wallet extra; 0 is what a missing
        // extra gives.
        assertEquals(22, shadowOf(details).resultIntent.getIntExtra("arg_display_wallet_fragment", 0))
        // The money ledger is still empty, because the refused join took no fee and the payment
        // page adds nothing.
        assertEquals(emptyList<Any>(), ApiServiceModule.provideLedgerApi(StandIns.retrofit()).getLedgers("money").blockingFirst().data)
    }

    @Test
    fun aCancelledPaymentKeepsTheContestAndNoAmountLoadsNoPage() {
        val (details, payment) = addMoneyForAContest()
        // Back on the payment screen brings up a dialog, and the test clicks its positive button;
        // the screen must then finish with RESULT_CANCELED.
        payment.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { payment.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).resultCode)
        shadowOf(details).receiveResult(payment.intent, Activity.RESULT_CANCELED, null)
        // A cancelled payment leaves the contest screen open.
        assertFalse(details.isFinishing)

        // Built with no intent, the payment screen has no amount; it must finish without loading
        // any URL.
        val empty = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        await { empty.isFinishing.takeIf { it } }
        assertNull(shadowOf(webView(empty)).lastLoadedUrl)
    }

    @Test
    fun privacyTermsAndAboutOpenFromTheDrawer() {
        StandIns.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Each drawer item id is paired with the heading of the backend page it should open.
        for ((drawerId, page) in listOf(9 to "Privacy policy", 10 to "Terms of service", 11 to "About Chatur")) {
            home.onDrawerItemSelected(home.window.decorView, 0, drawerId)
            val url = shadowOf(webView(nextActivity().get())).lastLoadedUrl
            // start returns the URL of the server that is already running, so it is the base every
            // page must share.
            assertTrue(url.startsWith(BackendServer.start()))
            // The backend serves these pages without a token, so a plain read returns the page
            // with its heading.
            assertTrue("<h1>$page</h1>" in URL(url).readText())
        }
    }
}
