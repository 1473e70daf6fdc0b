/*
 * Hosts the home screen: a five-tab bottom bar, a navigation drawer and one fragment container
 * whose contents showFragment swaps by numeric id, each id tied to a fixed back-stack tag.
 * onCreate injects dependencies and builds the two view models before wiring the toolbar, bottom
 * bar, drawer and incoming intents, and only then observes the view model, whose statusLiveData
 * carries (id, flag) pairs and whose navigationLiveData carries activity classes. The lifecycle
 * methods work in pairs: onResume registers a local broadcast receiver, refreshes the badge and
 * starts looping music, onPause unregisters the receiver and pauses the music, and onStop releases
 * the player. It also schedules background work and contact sync, and shows an update dialog
 * driven by remote config values and stored counters.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bratatia.chaturdroid.feature.R
import app.network.api.LogApi
import app.data.sync.NotificationRepository
import app.feature.storage.prefs.PreferenceHelper
import app.messaging.AppUtils
import app.messaging.showToast
import com.bratatia.chaturdroid.feature.R as BaseR
import app.events.EventFormatter
import app.events.EventTracker
import app.devicelog.DeviceLogger
import app.devicelog.LogEventBuilder
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskService
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.community.CommunityFragment
import com.bratatia.chaturdroid.feature.ui.community.CommunityListFragment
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
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModel
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory
import com.bratatia.chaturdroid.feature.ui.topics.TopicsFragment
import com.bratatia.chaturdroid.feature.ui.webpages.WebActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_home.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeActivity : BaseActivity(), FragmentDrawer.OnDrawerItemSelectedListener {

    /**
     * Time of the last back press that showed the exit toast; null until the first one, and
     * onBackPressed treats null as 0.
     */
    private var lastBackPressTime: Long? = null
    var pendingUrl: String? = null
    var currentTag: String? = null

    /**
     * Created lazily by playBackgroundMusic and released and nulled in onStop, so each visible
     * period gets a fresh player.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Request code passed to the Play services error dialog; onActivityResult matches it to retry
     * startBackgroundServices.
     */
    private val PLAY_SERVICES_REQUEST_CODE = 1000
    /** The address of the app's pages (privacy policy, terms, about), a setting as the API's address is. */
    private val pagesUrl = System.getProperty("chatur.pages.url", "https://app-pages.example/")

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory
    @Inject
    lateinit var userDetailsViewModelFactory: UserDetailsViewModelFactory
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    @Inject
    lateinit var notificationsRepository: NotificationRepository
    @Inject
    lateinit var settingsStore: LogApi

    /**
     * Built on first use by onResume's registration. Being one lazy instance, it is the same
     * object that onPause unregisters.
     */
    private val mRegistrationBroadcastReceiver: BroadcastReceiver by lazy(NotificationReceiverFactory(this))

    private val languageChangeListener: ChangeLanguageDialogFragment.LanguageSelectListener by lazy(LanguageChangeListenerFactory(this))

    var challengeId: String? = null

    /**
     * Called directly with ids that are not tab positions (21, 22, 41), all of which showFragment
     * also handles, as well as with tab positions.
     */
    private val tabSelectedListener: AHBottomNavigation.OnTabSelectedListener = BottomNavListener(this)

    lateinit var homeViewModel: HomeViewModel

    lateinit var userDetailsViewModel: UserDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the view models are built, because their factories are
        // injected fields.
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_home)

        homeViewModel = ViewModelProviders.of(this, homeViewModelFactory)
            .get(HomeViewModel::class.java)

        userDetailsViewModel = ViewModelProviders.of(this, userDetailsViewModelFactory)
            .get(UserDetailsViewModel::class.java)

        // The view models have to exist before setupToolbar, since the intent handlers it calls
        // write to homeViewModel's LiveData.
        homeViewModel.refreshFcmToken()
        setupToolbar()

        // Runs after setupToolbar, so values set by handleChallengeIntent or
        // handleNotificationIntent already sit in the LiveData. An active observer still receives
        // the latest value when it subscribes.
        observeViewModel()

        startBackgroundServices()
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
        mFirebaseAnalytics.setCurrentScreen(this, "HomeActivity", "HomeActivity : BaseActivity")
        // The formatter and event builder get the current user id before the first track and log
        // calls below, so those events carry it.
        EventTracker.setFormatter(EventFormatter(applicationContext, homeViewModel.authenticator.getCurrentUserId()))
        DeviceLogger.setEventBuilder(LogEventBuilder(applicationContext, homeViewModel.authenticator.getCurrentUserId()))
        EventTracker.track("HOME")
        DeviceLogger.log("HomeActivity,open_home", "Home screen opened")
        checkForAppUpdate()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the notification extra of the new intent is acted on here. onResume still reads the
        // activity's existing intent.
        handleNotificationIntent(intent)
    }

    private fun handleDynamicLinks() {
        // Registering the listeners with the activity ties them to its lifecycle, so a result that
        // arrives after the activity has stopped is not delivered.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this, DynamicLinkSuccessListener(this))
            .addOnFailureListener(this, DynamicLinkFailureListener)
    }

    private fun setupToolbar() {
        // Besides the toolbar, this sets up the bottom bar, the drawer and the launch intent
        // handling, in an order where bottom navigation shows the default tab before any intent
        // switches it.
        toolbar?.setTitle(BaseR.string.title_cat)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // With the hamburger as the home indicator, android.R.id.home in onOptionsItemSelected
        // opens the drawer instead of navigating up.
        supportActionBar?.setHomeAsUpIndicator(BaseR.drawable.ic_nav_ham_red)
        setupBottomNavigation()
        setupNavigationDrawer()
        handleDynamicLinks()
        handleNotificationIntent(intent)
        handleChallengeIntent()
        faAddQuiz?.setOnClickListener(BottomNavClickListener(this))
    }

    fun playBackgroundMusic() {
        // The sound setting is read on every call, so a change takes effect at the next onResume.
        val isPlayEnabled = PreferenceHelper.get(
            this,
            PreferenceHelper.KEY_SOUND_ON,
            false
        )

        // The player is created even when sound is off, so a later call only has to start it.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, BaseR.raw.background_normal)
            mediaPlayer?.isLooping = true
        }

        if (isPlayEnabled)
            mediaPlayer?.start()

    }

    private fun setupBottomNavigation() {
        // List order fixes the tab positions: 0 topics, 1 friends, 2 contest, 3 community, 4
        // profile. onBackPressed and the drawer handlers depend on these positions.
        val items = listOf(
            AHBottomNavigationItem(BaseR.string.title_topic, BaseR.drawable.ic_topic, BaseR.color.color_toolbar),
            AHBottomNavigationItem(BaseR.string.title_friends, BaseR.drawable.ic_friendship, BaseR.color.color_toolbar),
            AHBottomNavigationItem(BaseR.string.title_contest, BaseR.drawable.ic_chevron_right_black, BaseR.color.color_toolbar),
            AHBottomNavigationItem(BaseR.string.title_community, BaseR.drawable.ic_community, BaseR.color.color_toolbar),
            AHBottomNavigationItem(BaseR.string.title_profile, BaseR.drawable.ic_profile, BaseR.color.color_toolbar)
        )
        bottomNavigation?.addItems(items)
        bottomNavigation?.setColoredModeColors(
            ContextCompat.getColor(this, BaseR.color.colorPrimary),
            ContextCompat.getColor(this, BaseR.color.text_color_faded_dark)
        )
        bottomNavigation?.setItemDisableColor(ContextCompat.getColor(this, BaseR.color.text_color_faded_dark))
        bottomNavigation?.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        bottomNavigation?.isColored = true
        bottomNavigation?.setOnTabSelectedListener(tabSelectedListener)
        // The contest tab is selected only on a fresh start. When fragments were restored, the
        // back stack is not empty and the restored fragment stays.
        if (supportFragmentManager.backStackEntryCount == 0) {
            bottomNavigation?.setCurrentItem(2)
            // setCurrentItem is called with false here, so the listener is invoked by hand to show
            // the contest fragment.
            tabSelectedListener.onTabSelected(2, false)
        }
        supportFragmentManager.addOnBackStackChangedListener(
            BackStackListener(this)
        )
    }

    private fun setupNavigationDrawer() {
        // The layout must hold a FragmentDrawer under this id; anything else fails the cast and
        // crashes onCreate.
        val fragment = supportFragmentManager.findFragmentById(
            R.id.fragment_navigation_drawer
        ) as FragmentDrawer

        fragment.setupDrawerToggle(
            R.id.fragment_navigation_drawer,
            findViewById<View>(R.id.drawer_layout) as DrawerLayout,
            toolbar!!
        )

        fragment.setListener(this)

    }

    private fun checkForAppUpdate() {

        // A remote flag can turn the update check off completely. When no remote config is
        // present, the ignore limit falls back to 3.
        val isUpdateDialogDisabled = remoteConfig?.getBoolean("by_pass_update_dialog")
            ?: false
        val ignoreUpdateCount = remoteConfig?.getLong("ignore_update_count") ?: 3L
        if (isUpdateDialogDisabled)
            return
        var latestAppVersionName = AppUtils.getVersionName(this)
        val installedVersionCode = AppUtils.getVersionCode(this)

        val remoteConfig = remoteConfig
        if (remoteConfig != null) {
            // Any remote value missing falls back to the installed version, so without remote
            // config the installed code equals the latest and the else branch below resets the
            // counter.
            latestAppVersionName = remoteConfig.getString("latest_app_version_name") ?: latestAppVersionName
        }
        val updatedVersionCode = remoteConfig?.getLong("latest_version_code") ?: installedVersionCode

        val minimumVersionCode = remoteConfig?.getLong("force_update_version_code")
            ?: installedVersionCode

        val latestVersion = PreferenceHelper.get(
            this,
            PreferenceHelper.KEY_LATEST_VERSION_CODE, installedVersionCode
        )

        Log2.verbose("HomeActivity", "App latest Version $updatedVersionCode")

        // A stored latest version code below the remote one means a newer release has appeared, so
        // the ignore counter restarts at 0.
        if (latestVersion < updatedVersionCode) {
            PreferenceHelper.put(this,
                PreferenceHelper.KEY_IGNORE_UPDATE_COUNT, 0)
        }

        val ignoredCount = PreferenceHelper.get(this,
            PreferenceHelper.KEY_IGNORE_UPDATE_COUNT, 0)

        Log2.verbose("HomeActivity", "App Ignore Count:-$ignoredCount")

        val currentVersionCode = AppUtils.getVersionCode(this)

        // Worked case: installed 10, latest 12, minimum 11, ignore limit 3, ignored 5: 5 < 3 fails
        // but 10 < 11 holds, so a forced dialog is shown. With installed 11 it is not forced, and
        // it is skipped because 5 is not below 3.
        if (currentVersionCode < updatedVersionCode) {
            if (ignoredCount < ignoreUpdateCount || currentVersionCode < minimumVersionCode) {
                val forceUpdate = currentVersionCode < minimumVersionCode
                showUpdateDialog(latestAppVersionName, updatedVersionCode, forceUpdate)
            }
        } else {
            // Once the installed build is at or above the latest, the ignore counter is cleared
            // for the next release.
            Log2.verbose("HomeActivity", "App is updated")
            PreferenceHelper.put(this,
                PreferenceHelper.KEY_IGNORE_UPDATE_COUNT, 0)
        }
    }

    private fun observeViewModel() {
        observeViewModel(homeViewModel)

        // The observers react to tab ids written by the intent handlers, onActivityResult and
        // onResume, and to activity classes written by handleChallengeIntent.
        homeViewModel.statusLiveData.observe(this, TabSelectionObserver(this))
        homeViewModel.navigationLiveData.observe(this, ActivityNavigationObserver(this))

    }

    fun pauseMusic() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    fun openUrl(url: String) {
        // NEW_TASK and CLEAR_TOP start the viewer separately, and finish then closes the home
        // screen behind it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun handleChallengeIntent() {
        // The id stays in this public field after the intent is read, so it is still there when
        // the navigation observer opens StartingQuizActivity.
        challengeId = intent.getStringExtra("extra_challenge_id")

        if (challengeId != null) {
            homeViewModel.navigationLiveData.value = StartingQuizActivity::class.java
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful Play services resolution reruns startBackgroundServices, so contact sync
        // can start.
        if (requestCode == PLAY_SERVICES_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                startBackgroundServices()
            }
        } else if (requestCode == 1022 && resultCode == Activity.RESULT_OK) {
            // The extra holds a showFragment id, and 2 (contests) is the default when it is
            // absent. The flag passed is false, which showFragment needs in order to show
            // anything.
            if (data != null && data.hasExtra("arg_display_fragment")) {
                homeViewModel.statusLiveData.value = Pair(data.getIntExtra("arg_display_fragment", 2), false)
            }
        }
    }

    override fun onBackPressed() {
        // With one entry left, back does not pop it and goes to the exit check instead, so the
        // container is never left empty.
        if (supportFragmentManager.backStackEntryCount > 1) {
            // The action bar is hidden before the pop. Switching tabs through showFragment sets it
            // again for tabs that show it.
            supportActionBar?.hide()

            super.onBackPressed()
            // super.onBackPressed has already popped, so this reads the entry now on top and moves
            // the bottom bar to match. Tags not listed here (coins, wallet, notifications) leave
            // the selection unchanged.
            val backEntry = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            when (backEntry.name) {
                "tag_frag_topics" -> bottomNavigation?.setCurrentItem(0)
                "tag_frag_contacts" -> bottomNavigation?.setCurrentItem(1)
                "tag_frag_contests" -> bottomNavigation?.setCurrentItem(2)
                "tag_frag_community_join" -> bottomNavigation?.setCurrentItem(3)
                "tag_frag_community" -> bottomNavigation?.setCurrentItem(3)
                "tag_frag_profile" -> bottomNavigation?.setCurrentItem(4)
                "tag_frag_edit_profile" -> bottomNavigation?.setCurrentItem(4)
                "tag_frag_challenges" -> bottomNavigation?.setCurrentItem(4)
            }

        } else {
            val now = System.currentTimeMillis()
            // Example: a toast at t = 0, then a press at 1200 ms finishes the activity, while a
            // press at 2000 ms shows the toast again and restarts the window. The first press ever
            // compares against 0 and so always shows the toast.
            if (now - (lastBackPressTime ?: 0L) <= 1500) {
                finish()
            } else {
                showToast("Press back again to exit app")
                lastBackPressTime = System.currentTimeMillis()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                toggleDrawer()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Undoes the registration made in onResume, so the receiver is active only while the
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver)
        pauseMusic()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the profile badge each time the screen returns, since notifications may have
        // been read elsewhere.
        loadInBackground()
        val intentFilter = IntentFilter("pushNotification")
        intentFilter.addAction("popupNotification")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver,
            intentFilter
        )
        playBackgroundMusic()

        // The extra is applied once: the intent is then replaced with an empty one, so a later
        // resume does not switch tabs again. It is applied only when onCreate has already built
        // the view model.
        if (intent != null && intent.hasExtra("arg_display_fragment")) {
            if (::homeViewModel.isInitialized) {
                homeViewModel.statusLiveData.value = Pair(intent.getIntExtra("arg_display_fragment", 2), false)
                intent = Intent()
            }
        }
    }

    override fun onStop() {
        // Releasing frees the native player; playBackgroundMusic creates a new one on the next
        // resume.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onStop()
    }

    fun openPlayStore() {
        try {
            // Opens the store app through the market scheme. When no app handles it, the same
            // listing is opened as a web page.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun startBackgroundServices() {
        // Periodic and one-time tasks are scheduled on every call, whatever the Play services or
        // permission state.
        ChaturTaskService.schedulePeriodicTasks(this)
        ChaturTaskService.scheduleOneTimeTasks(this)

        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        // Before Android M permissions are granted at install, so contacts count as readable.
        val isReadContactPermissionGranted = if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
        else {
            checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        }

        // When Play services are available but contacts permission is missing, SUCCESS is not a
        // resolvable error, so no dialog is shown and sync is skipped silently.
        if (resultCode != ConnectionResult.SUCCESS || !isReadContactPermissionGranted) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // If the user resolves the problem, the result comes back through onActivityResult
                // with PLAY_SERVICES_REQUEST_CODE.
                apiAvailability.showErrorDialogFragment(this, resultCode, PLAY_SERVICES_REQUEST_CODE)
            }
        } else {
            val lastTimeTriggered =
                PreferenceHelper.get(this, PreferenceHelper.KEY_BACKGROUND_SERVICE_TIME, 0L)
            val currentTime = System.currentTimeMillis()
            // Contact sync runs at most once every 12 hours
            if (lastTimeTriggered == 0L || currentTime - lastTimeTriggered >= 43200000) {
                ChaturTaskService.syncContactsNow(this)
                ChaturTaskService.scheduleContactsSync(this)
                // The timestamp is saved only after both sync calls have been issued. Example: 11
                // hours later nothing runs, 12 hours later it runs again.
                PreferenceHelper.put(
                    this,
                    PreferenceHelper.KEY_BACKGROUND_SERVICE_TIME,
                    System.currentTimeMillis()
                )
            }
        }
    }

    fun toggleDrawer() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer sits on the START edge, which is the left in left-to-right layouts.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else {
            drawerLayout.openDrawer(Gravity.START)
        }
    }

    fun loadInBackground() {
        // BadgeCountTask shows the unseen count on the profile tab (position 4), or clears it.
        doAsync(task = BadgeCountTask(this)::updateBadgeCount)
    }

    private fun handleNotificationIntent(intent: Intent?) {
        // A missing extra or a null intent counts as false. When set, the profile tab is selected
        // and id 42, the regular notifications list, is shown.
        if (intent?.getBooleanExtra("extra_notifications", false) == true) {
            bottomNavigation?.setCurrentItem(4)
            homeViewModel.statusLiveData.value = Pair(42, false)
        }
    }

    /**
     * Shows the fragment for [id], reusing one already added under its tag.
     *
     * @param id   - Id of fragment
     * @param replace - when true nothing is shown
     */
    fun showFragment(id: Int, replace: Boolean) {
        // Tags are used as back-stack entry names, so onBackPressed can map the top entry back to
        // a bottom tab.
        if (!replace) {
            // A blank placeholder remains only for unknown ids, where tag becomes null.
            var fragment: Fragment = Fragment()

            var tag: String?
            when (id) {
                2 -> {
                    tag = "tag_frag_contests"
                    // Looking up the tag first reuses a fragment that is already added instead of
                    // stacking a second copy.
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: ContestHomeFragment.newInstance()

                    supportActionBar?.hide()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, BaseR.color.color_status_bar))
                }

                // 211 and 21 share "tag_frag_coins", so whichever coins fragment is already added
                // is reused. newInstance(true) only runs when none exists. The same holds for
                // 51/52; 42/422 recreate a reused fragment that shows the other list.
                211 -> {
                    tag = "tag_frag_coins"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: CoinsFragment.newInstance(true)
                    supportActionBar?.hide()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, BaseR.color.color_status_bar))
                    tag = "tag_frag_coins"
                }

                21 -> {
                    tag = "tag_frag_coins"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: CoinsFragment.newInstance()
                    supportActionBar?.hide()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, BaseR.color.color_status_bar))

                }
                22 -> {
                    tag = "tag_frag_wallet"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: WalletFragment.newInstance()
                    supportActionBar?.hide()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, BaseR.color.color_status_bar))

                }
                31 -> {
                    tag = "tag_frag_community_join"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: JoinCommunityFragment.newInstance()
                    supportActionBar?.hide()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, BaseR.color.color_status_bar))

                }
                3 -> {
                    tag = "tag_frag_community"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: CommunityListFragment.newInstance()
                    // A member of a community is shown that community instead of the list
                    val user = homeViewModel.userDetailsLiveData.value as UserDetails?
                    val communityId = user?.communityId
                    if (communityId != null && fragment !is CommunityFragment) {
                        // The inclusive pop removes the list entry, so the pop-to-tag below finds
                        // nothing and the new CommunityFragment is committed. A CommunityFragment
                        // already under the tag is reused as it is.
                        supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        fragment = CommunityFragment.newInstance(communityId)
                    }

                    supportActionBar?.hide()
                }
                4 -> {
                    tag = "tag_frag_profile"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: ProfileFragment.newInstance()
                    supportActionBar?.hide()

                }
                422 -> {
                    tag = "tag_frag_notifications"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: NotificationsFragment.create()
                    // The arguments read false when the added fragment shows the regular list, so
                    // it is popped and a fresh one is created for announcements.
                    if (fragment.isAdded && fragment.arguments?.getBoolean("announcement_fragment", false) != true) {
                        supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        fragment = NotificationsFragment.create()
                    }
                    val args = Bundle()
                    args.putBoolean("announcement_fragment", true)
                    // The arguments decide announcements (422) or regular notifications (42); a
                    // reused fragment showing the other list is popped and created anew.
                    fragment.arguments = args
                    supportActionBar?.show()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    tag = "tag_frag_notifications"
                }
                42 -> {
                    tag = "tag_frag_notifications"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: NotificationsFragment.create()
                    if (fragment.isAdded && fragment.arguments?.getBoolean("announcement_fragment", false) == true) {
                        supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        fragment = NotificationsFragment.create()
                    }
                    val args = Bundle()
                    args.putBoolean("announcement_fragment", false)
                    fragment.arguments = args
                    supportActionBar?.show()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    tag = "tag_frag_notifications"
                }
                0 -> {
                    tag = "tag_frag_topics"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: TopicsFragment.newInstance()
                    supportActionBar?.show()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                }
                1 -> {
                    tag = "tag_frag_contacts"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: ContactsFragment.newInstance()
                    supportActionBar?.show()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                }
                41 -> {
                    tag = "tag_frag_edit_profile"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: ProfileEditFragment.createFragment()
                    supportActionBar?.show()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                }
                51 -> {
                    tag = "tag_frag_challenges"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: UserChallengesFragment.newInstance(0)
                    supportActionBar?.show()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))

                }
                52 -> {
                    tag = "tag_frag_challenges"
                    fragment = supportFragmentManager?.findFragmentByTag(tag) ?: UserChallengesFragment.newInstance(1)
                    supportActionBar?.show()
                    AppUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorPrimaryDark))
                }
                else -> tag = null
            }

            // If the tag is on the back stack, every entry above it is popped, so that fragment is
            // on top again and nothing else is done. A null tag pops just the top entry, if there
            // is one.
            if (supportFragmentManager?.popBackStackImmediate(tag, 0) == true) {
                return
            }

            // A fragment found by tag but no longer on the back stack is still added, so it is not
            // committed a second time.
            if (!fragment.isAdded) {
                val transaction = supportFragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, fragment, tag)
                // Unknown ids get no back-stack entry, so back cannot return to the blank
                // placeholder.
                if (tag != null) {
                    transaction?.addToBackStack(tag)
                }
                transaction?.commit()
            }
            // The options menu is rebuilt, since the action bar may have just been shown or
            // hidden.
            invalidateOptionsMenu()
        }
    }

    /**
     * Called when a drawer item is selected
     */
    override fun onDrawerItemSelected(view: View, position: Int, id: Int) {

        Log2.debug("TAG", "TAG " + id)
        // These are drawer item ids, not showFragment ids; several of them pick the profile tab
        // and then pass a showFragment id to the tab listener.
        when (id) {
            5 -> startActivity(
                Intent(
                    this,
                    UseInviteCodeActivity::class.java
                )
            )
            4 -> startActivity(Intent(this, InviteAndEarnActivity::class.java))
            6 -> {
                // The profile tab is selected first so the bar matches, then the coins fragment
                // (21) is shown through the tab listener; 7 does the same with the wallet (22).
                bottomNavigation?.setCurrentItem(4)
                tabSelectedListener.onTabSelected(21, false)
            }
            7 -> {
                bottomNavigation?.setCurrentItem(4)
                tabSelectedListener.onTabSelected(22, false)
            }
            // An empty Maybe completes right after a 100 ms delay, so ShowStartupRunnable runs on
            // the main thread once that delay has passed.
            3 -> Maybe.empty<Any>().delay(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(ShowStartupRunnable(this))
                .subscribe()
            2 -> {
                val dialog = ChangeLanguageDialogFragment()
                val ft = supportFragmentManager.beginTransaction()
                // Any dialog still shown under the same tag is removed in the same transaction, so
                // only one language dialog is open at a time.
                val previousDialog = supportFragmentManager.findFragmentByTag("langDialog")
                if (previousDialog != null) {
                    ft.remove(previousDialog)
                }
                // With the dialog on the back stack, back closes it rather than running
                // onBackPressed's tab logic.
                ft.addToBackStack(null)
                dialog.setLangDialogListener(languageChangeListener)
                dialog.show(ft, "langDialog")
            }
            1 -> {
                bottomNavigation?.setCurrentItem(4)
                tabSelectedListener.onTabSelected(41, false)
            }
            8 -> openPlayStore()
            9 ->  startActivity(
                Intent(this, WebActivity::class.java)
                    .apply {
                        // Each page is its file name appended to pagesUrl, which has to end with a
                        // slash for the path to join correctly.
                        putExtra("key_url_to_load", "${pagesUrl}privacy.html")
                    })
            10 -> startActivity(
                Intent(this, WebActivity::class.java)
                    .apply {
                        putExtra("key_url_to_load", "${pagesUrl}tos.html")
                    })
            11 -> startActivity(
                Intent(this, WebActivity::class.java)
                    .apply {
                        putExtra("key_url_to_load", "${pagesUrl}about.html")
                    })
            12 -> startActivity(Intent(this, ContactUsActivity::class.java))
        }
    }

    private fun showUpdateDialog(
        newAvailableVersion: String,
        newAvailableVersionCode: Long,
        forceToUpdate: Boolean
    ) {
        // The stored value is the time the dialog was last shown; 0 means it has never been shown.
        val disableUpdateDialog = PreferenceHelper.get(
            this,
            PreferenceHelper.KEY_DISABLE_UPDATE_SHOW, 0L
        )

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = disableUpdateDialog

        // Unless the update is forced, the dialog is shown at most once every 24 hours (86,400,000
        // ms). Example: shown at T, a check at T+5h returns here, while a check at T+25h shows it
        // and stores the new time.
        if (calendar.timeInMillis > System.currentTimeMillis() - 1000 * 60 * 60 * 24 && !forceToUpdate) {
            return
        } else {
            PreferenceHelper.put(
                this,
                PreferenceHelper.KEY_DISABLE_UPDATE_SHOW,
                System.currentTimeMillis()
            )
        }

        val updatedMessage =
            getString(BaseR.string.update_message, newAvailableVersion, newAvailableVersionCode)

        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle(BaseR.string.update_title)
        alertBuilder.setMessage(updatedMessage)
        // With cancel and outside touch both disabled, only the two buttons can close the dialog,
        // so a forced update cannot be dismissed by tapping away.
        alertBuilder.setCancelable(false)
        alertBuilder.setPositiveButton(
            BaseR.string.action_update,
            PlayStoreDialogListener(this)
        )
        // The negative button's listener gets the force flag and the new version code, so its
        // behaviour depends on whether the update is forced.
        alertBuilder.setNegativeButton(BaseR.string.action_no_thanks,
            RatingDialogListener(this, forceToUpdate, newAvailableVersionCode))
        val dialog = alertBuilder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
