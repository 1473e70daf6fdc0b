/*
 * Exercises HomeActivity under Robolectric with a signed-in player. It covers bottom-bar tabs and
 * the screen ids that have no tab, links and extras that start a quiz or pick a screen, the back
 * stack, the remote-config update dialog, each drawer row, the sound switch, a language change and
 * ContactUsActivity's links. Every test runs setUp's device preparation first and usually builds
 * home through home(), which idles the looper so queued work has run. started() then drains
 * started intents, skipping permission requests. tearDown puts back the default locale captured
 * when the test instance was made.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.feature.storage.prefs.PreferenceHelper
import app.messaging.LocaleHelper
import app.network.api.StandIns
import app.network.api.UserApi
import backend.BackendServer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.ui.SplashActivity
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.community.CommunityHomeFragment
import com.bratatia.chaturdroid.feature.ui.community.JoinCommunityFragment
import com.bratatia.chaturdroid.feature.ui.contests.ContestHomeFragment
import com.bratatia.chaturdroid.feature.ui.earnmore.InviteAndEarnActivity
import com.bratatia.chaturdroid.feature.ui.invite.ContactsFragment
import com.bratatia.chaturdroid.feature.ui.ledger.CoinsFragment
import com.bratatia.chaturdroid.feature.ui.ledger.WalletFragment
import com.bratatia.chaturdroid.feature.ui.notifications.NotificationsFragment
import com.bratatia.chaturdroid.feature.ui.profile.ProfileEditFragment
import com.bratatia.chaturdroid.feature.ui.profile.ProfileFragment
import com.bratatia.chaturdroid.feature.ui.profile.UseInviteCodeActivity
import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesFragment
import com.bratatia.chaturdroid.feature.ui.topics.TopicsFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Locale

/** The home screen as a signed-in player reaches it: its tabs, back stack, update gate, links, drawer and contact page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, so tearDown can restore it whatever a test does to
     * the default locale.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() = Device.prepare(app)

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    /**
     * setup() moves the activity through create, start and resume. The 200 ms of looper time
     * afterwards lets posted work such as fragment transactions run before anything is asserted.
     * Without an argument, the intent is a plain launch of HomeActivity.
     */
    private fun home(intent: Intent = Intent(app, HomeActivity::class.java)): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { runFor(200) }

    /**
     * Reports the class of the fragment in the container. The !! makes a test fail at once if the
     * container is empty rather than comparing against null.
     */
    private fun shown(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass

    private fun bar(home: HomeActivity) = home.findViewById<AHBottomNavigation>(R.id.bottomNavigation)

    /** The next activity that the app starts (not a permission request). */
    private fun started(): Intent =
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action?.endsWith("REQUEST_PERMISSIONS") != true } }

    /**
     * Tabs are chosen by index 0, 1, 3 and 4, and screens is indexed by the same number. Index 2
     * is skipped because home already opens on ContestHomeFragment. The last check reads a token
     * map on the backend to confirm this device's messaging token was registered for the signed-in
     * uid.
     */
    @Test
    fun eachTabShowsItsScreenTheAddButtonOpensContestsAndTheFcmTokenIsRegistered() {
        val user = StandIns.signIn()
        val home = home().get()
        assertEquals(ContestHomeFragment::class.java, shown(home))

        val screens = listOf(TopicsFragment::class.java, ContactsFragment::class.java, ContestHomeFragment::class.java,
            CommunityHomeFragment::class.java, ProfileFragment::class.java)
        for (tab in listOf(0, 1, 3, 4)) {
            bar(home).setCurrentItem(tab)
            runFor(100)
            assertEquals(screens[tab], shown(home))
        }
        // The loop ends on the profile tab, so this proves the add button jumps back to contests
        // and also moves the bar's selection to index 2.
        home.findViewById<View>(R.id.faAddQuiz).performClick()
        runFor(100)
        assertEquals(ContestHomeFragment::class.java, shown(home))
        assertEquals(2, bar(home).currentItem)

        // fcmTokens is a private static field, read by reflection with get(null) because there is
        // no instance. await polls until the registration, which runs asynchronously, has put this
        // user's uid into the map.
        val tokens = BackendServer::class.java.getDeclaredField("fcmTokens").apply { isAccessible = true }.get(null) as Map<*, *>
        assertEquals(FirebaseInstanceId.getInstance().instanceId.result!!.token, await { tokens[user.uid] })
    }

    /**
     * Covers three ways in. A link's type and cid query parameters start StartingQuizActivity. An
     * extra_challenge_id extra does the same. A notifications extra is passed through
     * SplashActivity. The last line checks that an arg_display_fragment index selects that tab's
     * screen directly.
     */
    @Test
    fun aChallengeLinkANotificationOrAScreenIdOpensWhatItNames() {
        StandIns.signIn("+919000000001")
        // The link's cid value must arrive as the quiz's extra_challenge_id. The type parameter is
        // what tells home this link is a challenge invite.
        home(Intent(app, HomeActivity::class.java).setData(Uri.parse("https://chatur.example/c?type=challenge_invite&cid=ch42")))
        val quiz = started()
        assertEquals(StartingQuizActivity::class.java.name, quiz.component!!.className)
        assertEquals("ch42", quiz.getStringExtra("extra_challenge_id"))

        home(Intent(app, HomeActivity::class.java).putExtra("extra_challenge_id", "ch7"))
        assertEquals("ch7", started().getStringExtra("extra_challenge_id"))

        // A tapped notification opens the splash, which hands its extras on to home.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("extra_notifications", true)).setup()
        // The intent the splash started is passed straight to home(), so HomeActivity receives the
        // same extras the splash forwarded.
        val fromNotification = home(started()).get()
        assertEquals(NotificationsFragment::class.java, shown(fromNotification))
        // NotificationsFragment has no tab of its own, yet the bar still marks index 4.
        assertEquals(4, bar(fromNotification).currentItem)

        assertEquals(TopicsFragment::class.java, shown(home(Intent(app, HomeActivity::class.java).putExtra("arg_display_fragment", 0)).get()))
    }

    /**
     * Each screen is requested by pushing a pair of its id and false into the view model's
     * statusLiveData. The id is used as the failure message, so a broken mapping names itself.
     */
    @Test
    fun idsWithoutATabOfTheirOwnShowTheirScreens() {
        StandIns.signIn()
        val home = home().get()
        val screens = mapOf(21 to CoinsFragment::class.java, 22 to WalletFragment::class.java, 31 to JoinCommunityFragment::class.java,
            41 to ProfileEditFragment::class.java, 42 to NotificationsFragment::class.java, 51 to UserChallengesFragment::class.java)
        for ((id, screen) in screens) {
            home.homeViewModel.statusLiveData.value = id to false
            runFor(100)
            assertEquals("id $id", screen, shown(home))
        }
    }

    /**
     * Back walks a stack of tabs in which a revisited tab moves to the top instead of being added
     * twice. Once contests, the first screen, is reached, one press shows a toast and leaves home
     * open, and a second press finishes it.
     */
    @Test
    fun backWalksTheTabsBackAndASecondPressOnTheFirstExits() {
        StandIns.signIn()
        val home = home().get()
        // The visits end on Contacts a second time, and the count asserted below shows it was
        // moved rather than stacked again.
        for (tab in listOf(0, 1, 3, 4, 1)) bar(home).setCurrentItem(tab)
        runFor(100)
        // Contacts was on the stack already: it comes back to the top rather than twice.
        assertEquals(3, home.supportFragmentManager.backStackEntryCount)
        // Revisiting 3 and then 4 reorders the stack. Back must therefore show community, then
        // contacts, then topics, then contests, each with its own tab index selected, as the loop
        // below checks.
        bar(home).setCurrentItem(3)
        bar(home).setCurrentItem(4)
        runFor(100)

        for ((tab, screen) in listOf(3 to CommunityHomeFragment::class.java, 1 to ContactsFragment::class.java,
                0 to TopicsFragment::class.java, 2 to ContestHomeFragment::class.java)) {
            home.onBackPressed()
            runFor(100)
            assertEquals(screen, shown(home))
            assertEquals(screen.simpleName, tab, bar(home).currentItem)
        }
        // On the root screen the first press only warns, and isFinishing stays false until the
        // second press.
        home.onBackPressed()
        assertFalse(home.isFinishing)
        assertEquals("Press back again to exit app", ShadowToast.getTextOfLatestToast())
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    /**
     * Only the newest dialog counts, and only while it is showing. A dismissed dialog left over
     * from an earlier home therefore reads as null.
     */
    private fun updateDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?

    private fun press(button: Int) {
        // Clicks a button by its DialogInterface constant, then idles 100 ms so effects such as
        // finishing the activity can be observed.
        updateDialog()!!.getButton(button).performClick()
        runFor(100)
    }

    /**
     * The loop runs three times. Each time, with KEY_DISABLE_UPDATE_SHOW reset, home offers
     * version 59, declining keeps the app open, and an immediate second home shows nothing. After
     * the third decline, even a reset no longer brings the dialog back.
     */
    @Test
    fun aNewerVersionIsOfferedOnceADayUntilDeclinedAsOftenAsRemoteConfigAllows() {
        StandIns.signIn()
        // Remote Config says what its server would: version 59 is out (the force code stays at 58, the installed one).
        FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }.set(FirebaseRemoteConfig.getInstance(), object : HashMap<String, String>() {
            override fun get(key: String) = if (key == "latest_version_code") "59" else super.get(key)
        })
        repeat(3) {
            // Resetting this preference to 0 lets the next home offer the update as if the daily
            // wait were over.
            PreferenceHelper.put(app, PreferenceHelper.KEY_DISABLE_UPDATE_SHOW, 0L)
            val home = home().get()
            val dialog = updateDialog()!!
            assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("59"))
            press(DialogInterface.BUTTON_NEGATIVE)
            assertFalse(home.isFinishing)
            // Not twice a day.
            home()
            assertNull(updateDialog())
        }
        // A fourth reset still shows no dialog, so after three declines the reset preference alone
        // no longer brings the offer back.
        PreferenceHelper.put(app, PreferenceHelper.KEY_DISABLE_UPDATE_SHOW, 0L)
        home()
        assertNull(updateDialog())
    }

    /**
     * The installed versionCode is set to 57, below the force code 58. That makes the update
     * mandatory. Declining finishes home, the next home shows the dialog again as non-cancelable,
     * and accepting opens the app's Play Store page.
     */
    @Test
    fun belowTheForceCodeTheUpdateIsOfferedEachTimeAndDecliningClosesTheApp() {
        StandIns.signIn()
        // versionCode is deprecated in favour of longVersionCode, hence the suppression. The
        // package info is mutated in place so home reads 57.
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 57
        val home = home().get()
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(home.isFinishing)

        home()
        assertFalse(shadowOf(updateDialog()!!).isCancelable)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("https://play.google.com/store/apps/details?id=com.bratatia.chaturdroid", started().dataString)
    }

    /**
     * Searches only the RecyclerView's laid-out children, so the row must be on screen. first
     * throws if no title matches, which fails the test with no further message.
     */
    private fun drawerRow(home: HomeActivity, title: String): View {
        val list = home.findViewById<RecyclerView>(ViewIds.drawerList)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == title }
    }

    /** Taps the drawer row as a finger does, after the last tap has long passed. */
    private fun tapDrawerRow(home: HomeActivity, title: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        home.toggleDrawer()
        val row = drawerRow(home, title)
        // On the row's switch where it has one, else on its icon.
        val spot = row.findViewById<View>(R.id.switch1).takeIf { it.visibility == View.VISIBLE } ?: row.findViewById(R.id.icon)
        // Down and up share one timestamp and go to the list itself rather than the row. The touch
        // point is the spot's centre plus the row's offset, giving list coordinates, so the list's
        // own touch handling decides which child receives the tap.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (row.parent as View).dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                row.left + spot.left + spot.width / 2f, row.top + spot.top + spot.height / 2f, 0))
        }
        // 150 ms lets the click's work run, including closing the drawer, before the caller
        // asserts.
        runFor(150)
    }

    /**
     * Saves a 40 by 30 PNG as the player's photo and sets a display name through UserApi, then
     * checks the drawer header. It then taps every item. Three items swap the fragment and close
     * the drawer. The rest start an activity, a market URI or one of the backend's pages.
     */
    @Test
    fun theDrawerShowsThePlayerAndEachItemDoesWhatItSays() {
        val user = StandIns.signIn()
        val photo = File(app.filesDir, "photo.png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        StandIns.retrofit().create(UserApi::class.java)
            .updateUser(user.uid, UserDetails(nickname = "Meera_7", displayName = "Meera Iyer", photoUrl = Uri.fromFile(photo).toString())).blockingFirst()
        val home = home().get()
        // The photo, cropped to the view's circle, in place of the smaller placeholder.
        val photoView = home.findViewById<ImageView>(ViewIds.profile_img)
        await { (photoView.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.width == photoView.width } }
        assertEquals("Meera Iyer", home.findViewById<TextView>(ViewIds.tv_nav_user_name).text.toString())

        tapDrawerRow(home, "Edit profile")
        assertEquals(ProfileEditFragment::class.java, shown(home))
        assertFalse(home.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START))
        tapDrawerRow(home, "Coins")
        assertEquals(CoinsFragment::class.java, shown(home))
        tapDrawerRow(home, "Winnings")
        assertEquals(WalletFragment::class.java, shown(home))

        val pages = listOf("Invite and earn" to InviteAndEarnActivity::class.java.name, "Enter invite code" to UseInviteCodeActivity::class.java.name,
            "Contact us" to ContactUsActivity::class.java.name, "Rate us" to "market://details?id=${app.packageName}",
            "Privacy policy" to "${BackendServer.start()}pages/privacy.html", "Terms of service" to "${BackendServer.start()}pages/tos.html",
            "About us" to "${BackendServer.start()}pages/about.html")
        for ((title, page) in pages) {
            tapDrawerRow(home, title)
            val intent = started()
            // The page is taken from whichever the intent carries first: the key_url_to_load
            // extra, the data URI, or the target class name. The title is the failure message.
            assertEquals(title, page, intent.getStringExtra("key_url_to_load") ?: intent.dataString ?: intent.component!!.className)
        }
    }

    @Test
    fun theSoundSwitchStartsAndStopsTheMusic() {
        StandIns.signIn()
        var player: android.media.MediaPlayer? = null
        // Gives every clip a 60 000 ms length so the shadow player can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Keeps the player home creates. It must be silent at first, play after the first tap on
        // the Sound switch and stop after the second.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val home = home().get()
        assertFalse(player!!.isPlaying)

        for (on in listOf(true, false)) {
            tapDrawerRow(home, "Sound")
            assertEquals(on, drawerRow(home, "Sound").findViewById<Switch>(R.id.switch1).isChecked)
            assertEquals(on, player!!.isPlaying)
        }
    }

    /**
     * Picks Hindi from the drawer while the profile tab is shown. It checks the saved language,
     * the activity's locale and the lang field in the user's Firestore document. Reopening the
     * dialog must show Hindi's check mark.
     */
    @Test
    fun aLanguageChosenInTheDrawerRecreatesHomeInItAndIsSavedOnTheServer() {
        val user = StandIns.signIn()
        val controller = home()
        // From the profile tab, whose data binding must not run on for the screen that the change destroys.
        bar(controller.get()).setCurrentItem(4)
        runFor(200)
        tapDrawerRow(controller.get(), "Language")
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("langDialog") as ChangeLanguageDialogFragment
        dialog.requireView().findViewById<View>(ViewIds.button_hindi).performClick()
        runFor(200)

        assertEquals("hi", LocaleHelper.getSavedLanguage(app))
        assertEquals("hi", controller.get().resources.configuration.locales[0].language)
        // The server holds the language with its region, hi_IN, while the local preference keeps
        // only hi. await polls until the write has landed.
        assertEquals("hi_IN", await {
            FirebaseFirestore.getInstance().collection("users").document(user.uid).get().result?.data?.get("lang")
        })
        // The row is now found by its string resource rather than by a literal title, because
        // after the change the drawer shows it in Hindi.
        tapDrawerRow(controller.get(), controller.get().getString(R.string.nd_lang))
        val again = controller.get().supportFragmentManager.findFragmentByTag("langDialog") as ChangeLanguageDialogFragment
        assertEquals(View.VISIBLE, again.requireView().findViewById<View>(ViewIds.check_hindi).visibility)
    }

    /**
     * Finds the ClickableSpan whose covered text equals link exactly and calls onClick with the
     * view, as a tap on it would. first throws if no span matches.
     */
    private fun clickLink(text: TextView, link: String) {
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == link }.onClick(text)
    }

    /**
     * Both links are checked by unwrapping EXTRA_INTENT from the started intent. The email must
     * carry the player's uid in its subject and body. The WhatsApp link shows a toast until a
     * plain-text ACTION_SEND handler in WhatsApp's package is registered, and then opens a send
     * link whose text includes the uid.
     */
    @Test
    fun contactUsOpensEmailAndWhatsAppWithThePlayersDetails() {
        val user = StandIns.signIn()
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        clickLink(contact.findViewById(R.id.textContact), "support@mail.example")
        val email = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@mail.example", email.data!!.schemeSpecificPart)
        assertEquals("User Contact-[${user.uid}]", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("User id: ${user.uid}"))

        clickLink(contact.findViewById(R.id.whatsApp), "whatsapp")
        assertEquals("No apps to share !", ShadowToast.getTextOfLatestToast())
        // With this resolver registered, the second click finds a plain-text sharing app in
        // WhatsApp's package instead of showing the toast.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.ContactPicker" } })
        clickLink(contact.findViewById(R.id.whatsApp), "whatsapp")
        val whatsApp = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertTrue(whatsApp.dataString!!.startsWith("whatsapp://send?phone=15555550100&text="))
        assertTrue(whatsApp.data!!.getQueryParameter("text")!!.contains("User id: ${user.uid}"))
    }
}
