/*
 * Startup screen: onCreate injects dependencies, schedules the post-log background task and, when
 * the authenticator has a current user id, ties logging, event tracking and crash reporting to it
 * and records the app version. It then tracks the splash event, first and last open, starts the
 * image animation and checks Google Play services. Navigation waits on that check: navigateNext
 * starts observing the view model's navigation target either at once or after the user resolves a
 * Play services error, and NavigationObserver then opens the target.
 */
package com.bratatia.chaturdroid.feature.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.network.api.LogApi
import app.messaging.UiHelpers
import app.feature.storage.prefs.PreferenceHelper
import app.core.base.resources.BoolResources
import app.devicelog.DeviceLogger
import app.devicelog.LogEventBuilder
import app.events.EventFormatter
import app.events.EventTracker
import com.crashlytics.android.Crashlytics
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskService
import com.bratatia.chaturdroid.feature.ui.auth.AuthViewModel
import com.bratatia.chaturdroid.feature.ui.auth.AuthViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    /**
     * Filled by AndroidInjection.inject in onCreate; being lateinit, reading any of these earlier
     * throws.
     */
    @Inject
    lateinit var mFirebaseAnalytics : FirebaseAnalytics

    @Inject
    lateinit var authViewModelFactory: AuthViewModelFactory

    @Inject
    lateinit var viewModelFactory: LogApi

    lateinit var viewModel: AuthViewModel

    private val logTag = "SplashActivity"

    /**
     * Three outcomes: available goes straight on, a resolvable error shows Google's dialog, and
     * anything else offers only an exit snackbar.
     */
    private fun checkPlayServices() {
        val googleApi = GoogleApiAvailability.getInstance()
        val code = googleApi.isGooglePlayServicesAvailable(this)
        if (code == ConnectionResult.SUCCESS) {
            navigateNext()
        } else {
            if (googleApi.isUserResolvableError(code)) {
                // Request code 1000 must match the check in onActivityResult, or the dialog's
                // result is never handled.
                googleApi.showErrorDialogFragment(this, code, 1000)
            } else {
                UiHelpers.showErrorSnackbarWithAction(
                    this, "Play services not available",  "Exit", PlayServicesExitClick(
                        this
                    )
                )
            }
        }
    }

    private fun navigateNext() {
        viewModel.navigationTarget.observe(this, NavigationObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            // -1 is Activity.RESULT_OK; any other result, cancel included, leaves the user only
            // the exit action.
            if (resultCode == -1) {
                navigateNext()
            } else {
                UiHelpers.showErrorSnackbarWithAction(
                    this, "Play services not available", "Exit", PlayServicesResultExitClick(
                        this
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(LayoutIds.activity_splash)
        ChaturTaskService.schedulePostLogTask(applicationContext)
        viewModel = ViewModelProviders.of(this, authViewModelFactory)[AuthViewModel::class.java]
        // Inside run, this is the user id; with no current user id the whole block is skipped.
        viewModel.authenticator.getCurrentUserId()?.run {
            DeviceLogger.setEventBuilder(LogEventBuilder(applicationContext , this))
            EventTracker.setFormatter(EventFormatter(applicationContext , this))
            if(resources.getBoolean(BoolResources.crash_analytics_enabled)){
                Crashlytics.setUserIdentifier(this)
                mFirebaseAnalytics.setUserId(this)
                Crashlytics.setString("installer", packageManager.getInstallerPackageName(packageName) ?: "Unknown")
            }
            // 58 is the version code of this build
            PreferenceHelper.getInt(this@SplashActivity, PreferenceHelper.appVersionKey , -1).run{
                // The stored value defaults to -1 when unset, so a fresh install logs from -1 to
                // 58; a stored 57 logs and saves 58, and 58 or more does nothing. All three 58s
                // must change together.
                if(this < 58){
                    DeviceLogger.log("version_update", "App version updated from $this to 58")
                    PreferenceHelper.putInt(this@SplashActivity, PreferenceHelper.appVersionKey , 58)
                }
            }
        }
        EventTracker.track("SPLASH")
        // With false as the default, only the first launch logs this; after that the flag stays
        // true.
        if(!PreferenceHelper.getBoolean(this,PreferenceHelper.firstOpenKey,false)){
            PreferenceHelper.putBoolean(this , PreferenceHelper.firstOpenKey , true)
            DeviceLogger.log("$logTag,first_open", "App First Opened")
        }
        PreferenceHelper.putLong(this,PreferenceHelper.lastOpenTimeKey, System.currentTimeMillis())
        val drawable = findViewById<ImageView>(ViewIds.imageView5).drawable
        val imageView = findViewById<ImageView>(ViewIds.imageView5)
        UiHelpers.animateInfinite(drawable, imageView)
        // Runs before checkPlayServices, whose success path is what begins observing the
        // navigation target.
        viewModel.awaitUserCreation()
        checkPlayServices()
    }
}
