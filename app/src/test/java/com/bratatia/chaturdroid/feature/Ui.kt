package com.bratatia.chaturdroid.feature

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper, with the app's background threads, for the given time. */
fun runFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Runs until [value] gives something (at most ten seconds) and hands it back. */
fun <T : Any> await(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        runFor(20)
    }
}

/** The activity that the app starts next, created from its intent as Android creates it. */
fun nextActivity(): ActivityController<out Activity> {
    val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
}

fun snackbarText(activity: Activity): String? =
    activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
