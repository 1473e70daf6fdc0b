/*
 * Checks BratatiaQuizApplication after it starts: it gives Dagger dispatching injectors for
 * activities, support fragments and services, DeviceLogger and EventTracker take entries, and
 * connectivity broadcasts show snackbars on the resumed activity. eventually polls a condition
 * from the test thread, and the connectivity test drives the receiver by setting the active
 * network and idling the main looper after each broadcast.
 */
package com.bratatia.chaturdroid.feature.application

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import app.devicelog.DeviceLogger
import app.events.EventTracker
import com.bratatia.chaturdroid.feature.ui.BaseActivityTest.TestActivity
import dagger.android.DispatchingAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BratatiaQuizApplicationTest {

    /**
     * Robolectric creates the application named in the manifest, and this cast depends on it being
     * BratatiaQuizApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as BratatiaQuizApplication

    private fun eventually(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to five seconds without running the main looper, so only other
        // threads can make the condition true; the last check below reports the failure.
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(condition())
    }

    @Test
    fun startsWithItsInjectorsTheDeviceLogAndTheEventStore() {
        assertTrue(app.activityInjector() is DispatchingAndroidInjector)
        assertTrue(app.supportFragmentInjector() is DispatchingAndroidInjector)
        assertTrue(app.serviceInjector() is DispatchingAndroidInjector)

        // Before their init, log and track drop what they are given.
        DeviceLogger.log("App", "started")
        EventTracker.track("START")
        // Both stores report pending entries, which shows their init ran during the application's
        // start.
        eventually { DeviceLogger.hasPendingLogs() && EventTracker.hasEvents() }
    }

    @Test
    fun connectivityChangesShowTheirSnackbarsOnTheResumedActivity() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // networkType 1 matches ConnectivityManager.TYPE_WIFI, which the network info below uses.
        val change = Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("networkType", 1)
        fun broadcast(state: NetworkInfo.State): String? {
            // Sets the connected or disconnected state that the next broadcast reports.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))
            app.sendBroadcast(change)
            // One second of main-looper time lets the receiver run and the snackbar appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        }

        // The first broadcast after the receiver is registered stands for the sticky one and shows nothing.
        assertEquals(null, broadcast(NetworkInfo.State.DISCONNECTED))
        // Both broadcasts report disconnected, yet only the second one shows a snackbar.
        assertEquals("Internet connection not available", broadcast(NetworkInfo.State.DISCONNECTED))
        assertEquals("Connected to internet", broadcast(NetworkInfo.State.CONNECTED))
    }
}
