/*
 * Base activity that applies the saved language to its context and, in onCreate, sets up Firebase
 * Remote Config and loads an interstitial ad. Config setup runs in a fixed order: settings, then
 * local defaults, then a fetch whose FetchCompleteListener activates the fetched values only when
 * the fetch succeeds. Subclasses pass their view model to observeViewModel, which routes its
 * loading, error and status values to observers that show or hide progress and snackbars on this
 * activity.
 */
package com.bratatia.chaturdroid.feature.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.MiscResourceIds
import app.messaging.LocaleHelper
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import app.resources.StringResources
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Null until onCreate runs, so getRawConfig returns null and fetchRemoteConfig does nothing
     * before then.
     */
    var remoteConfig: FirebaseRemoteConfig? = null
        private set
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * A null view model, or any null stream on it, is skipped; the observers follow this
     * activity's lifecycle.
     */
    fun observeViewModel(baseViewModel: BaseViewModel?) {
        baseViewModel?.loading?.observe(this, LoadingStateObserver(this))
        baseViewModel?.errorMessage?.observe(this, ErrorMessageObserver(this))
        baseViewModel?.statusMessage?.observe(this, MessageObserver(this))
    }

    /** The same as observeViewModel, under the names the contest screens call it by. */
    fun bindViewModel(baseViewModel: BaseViewModel?) = observeViewModel(baseViewModel)

    fun addViewModel(baseViewModel: BaseViewModel?) = observeViewModel(baseViewModel)

    fun getRawConfig() = remoteConfig

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base))
    }

    fun fetchRemoteConfig() {
        // Values cached less than 3600 seconds ago are reused instead of being fetched again.
        remoteConfig?.fetch(3600L)?.addOnCompleteListener(FetchCompleteListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //google remote config
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().run {
            this.setDeveloperModeEnabled(false)
            this.build()
        }
        remoteConfig?.setConfigSettings(configSettings)
        remoteConfig?.setDefaults(MiscResourceIds.remote_config_defaults)
        fetchRemoteConfig()


        //google Ad.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(getString(StringResources.ad_interstitial_id))
        mInterstitialAd.loadAd(AdRequest.Builder().build())

    }

    /** Shows the activity's own title on its action bar again, after a screen changed it. */
    fun updateTitle() {
        supportActionBar?.title = title
    }
}
