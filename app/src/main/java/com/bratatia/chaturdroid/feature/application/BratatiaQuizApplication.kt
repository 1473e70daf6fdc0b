/*
 * Sets up the whole app process. The base context is first wrapped with the saved language;
 * onCreate then starts Firebase and ads, builds the Dagger component that fills the three
 * injectors, and hooks up network callbacks and logging. Activities, support fragments and
 * services get their injectors through the three override methods.
 */
package com.bratatia.chaturdroid.feature.application

import android.app.Activity
import android.app.Service
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.multidex.MultiDexApplication
import com.bratatia.chaturdroid.feature.R
import app.di.component.DaggerAppComponent
import app.shared.core.common.network.NetworkManager
import app.messaging.LocaleHelper
import app.devicelog.DeviceLogger
import app.events.EventTracker
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.bratatia.chaturdroid.feature.di.modules.DatabaseModule
import com.bratatia.chaturdroid.feature.di.modules.FirebaseModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Application class of the app.
 * onCreate() initialises Firebase, ads, dependency injection and the network callbacks.
 */
class BratatiaQuizApplication : MultiDexApplication(), HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector {


    /**
     * Filled by the component's initialize call in onCreate; reading any of these lateinit
     * injectors before that throws.
     */
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var mFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    override fun serviceInjector(): AndroidInjector<Service> {

        return dispatchingServiceInjector
    }

    override fun attachBaseContext(base: Context) {
        // This runs before onCreate, so resources read through this application, including the ad
        // app id in onCreate, come from the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base))
    }

    override fun activityInjector(): AndroidInjector<Activity> {

        return activityInjector
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {

        return mFragmentInjector
    }

    private val tag: String = "App"

    override fun onCreate() {
        super.onCreate()



        FirebaseApp.initializeApp(this)
        MobileAds.initialize(this, getString(R.string.admob_app_id))

        DaggerAppComponent.builder()
                .firebaseModule(FirebaseModule(this))
                .databaseModule(DatabaseModule)
                .build().initialize(this)

        // One callbacks object serves every activity and tracks only the one currently resumed.
        val callbacks = ActivityNetworkCallbacks(NetworkManager(this))
        registerActivityLifecycleCallbacks(callbacks)
        DeviceLogger.init(this)
        EventTracker.init(this)
    }

}
