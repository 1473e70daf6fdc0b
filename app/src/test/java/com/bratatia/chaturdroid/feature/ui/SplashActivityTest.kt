/*
 * Checks where the splash screen sends the app next. A signed-out first start reaches the language
 * page only after a delay, and it records the first open in preferences. A signed-in user goes to
 * home or to profile setup. An outdated Play services install keeps the splash open and shows its
 * error dialog. setUp signs out before each test so every case starts with no user, and
 * routeFromSplash builds a new splash and returns the class name of the first activity it starts.
 */
package com.bratatia.chaturdroid.feature.ui

import androidx.fragment.app.FragmentActivity
import app.feature.storage.prefs.PreferenceHelper
import app.network.api.StandIns
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.ui.auth.InitialSetupActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.prepare(app)
        FirebaseAuth.getInstance().signOut()
    }

    private fun routeFromSplash(): String {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // nextStartedActivity is null until the splash starts something, so await gets null until
        // then. The !! assumes the started intent names a component.
        return await { shadowOf(app).nextStartedActivity }.component!!.className
    }

    @Test
    fun aFreshStartOpensTheLanguagePageAfterTwoSecondsAndLogsTheFirstOpen() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        runFor(1500)
        // After runFor(1500) nothing may have started yet, so the route only opens after a longer
        // wait.
        assertNull(shadowOf(app).nextStartedActivity)

        assertEquals(InitialSetupActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        // The first-open flag is read with a default of false, so it is true only if the splash
        // wrote it.
        assertTrue(PreferenceHelper.getBoolean(app, PreferenceHelper.firstOpenKey, false))
    }

    @Test
    fun aSignedInUserGoesHomeWithANicknameAndToProfileSetupWithout() {
        // The test name pairs this sign-in with a nickname and the bare one below with none.
        // routeFromSplash builds a fresh splash for each sign-in.
        StandIns.signIn("+919000000001")
        assertEquals(HomeActivity::class.java.name, routeFromSplash())

        StandIns.signIn()
        assertEquals(UserDetailsActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun withOutdatedPlayServicesTheSplashStaysAndOffersTheUpdate() {
        // The Play services package is given a versionCode that the test treats as outdated.
        // versionCode is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).getInternalMutablePackageInfo("com.google.android.gms").versionCode = 11000000

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // runFor(3000) goes past the delay of the fresh-start test, so the null below shows the
        // splash held back rather than not having waited long enough.
        runFor(3000)

        assertNull(shadowOf(app).nextStartedActivity)
        // The update offer is found by the dialog's fragment tag GooglePlayServicesErrorDialog.
        assertNotNull((splash as FragmentActivity).supportFragmentManager.findFragmentByTag("GooglePlayServicesErrorDialog"))
    }
}
