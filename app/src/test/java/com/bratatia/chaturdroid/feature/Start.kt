package com.bratatia.chaturdroid.feature

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.api.StandIns
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as its users start it, with Robolectric as the host (see the README):
 *
 *     mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dphone=+919000000001]
 *
 * The device is prepared (the stand-in backend on loopback, Play services); with -Dphone, that number signed
 * in on this phone before. Robolectric creates the application from the manifest; the host sends the launcher
 * intent, follows each activity that the app starts, and prints each screen as a user sees it.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        Device.prepare(app)
        System.getProperty("phone")?.let { StandIns.signIn(it) }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            intent = settle(Robolectric.buildActivity(screen, intent).setup().get())
        }
    }

    /** Runs the screen until it starts another activity or stays the same for two seconds, then prints it. */
    private fun settle(activity: Activity): Intent? {
        var shown = ""
        var still = 0
        var next: Intent? = null
        while (next == null && still < 20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(app).nextStartedActivity
            val now = screen(activity)
            if (now == shown) still++ else still = 0
            shown = now
        }
        println(shown + "\n")
        return next
    }

    private fun screen(activity: Activity) =
        (listOf("== ${activity.javaClass.simpleName}: ${activity.title}") + lines(activity.window.decorView)).joinToString("\n")

    /** The visible texts in the order a user reads them: [fields], (buttons), and a "- " line per list row. */
    private fun lines(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is Button -> listOf("(${view.text})")
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is RecyclerView || view is AbsListView ->
            (0 until (view as ViewGroup).childCount).map { "- " + lines(view.getChildAt(it)).joinToString(" | ") }
        view is ViewGroup -> (0 until view.childCount).flatMap { lines(view.getChildAt(it)) }
        else -> emptyList()
    }
}
