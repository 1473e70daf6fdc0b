/*
 * TestActivity is a minimal BaseActivity that observes its own TestViewModel, and
 * BratatiaQuizApplicationTest uses it too. These tests set the view model's loading, errorMessage
 * and statusMessage values, idle the main looper, and read the progress layout and snackbar text
 * that BaseActivity shows. Another test checks that a screen opens in the language saved through
 * LocaleHelper, and tearDown restores the default locale afterwards.
 */
package com.bratatia.chaturdroid.feature.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import app.messaging.LocaleHelper
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class TestViewModel : BaseViewModel()

    class TestActivity : BaseActivity() {
        val viewModel = TestViewModel()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Observation starts after super.onCreate, once BaseActivity has set itself up.
            observeViewModel(viewModel)
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        // Puts back the JVM default locale captured when this instance was made, so a language set
        // in one test doesn't carry into the next.
        Locale.setDefault(defaultLocale)
    }

    /**
     * Advances the main looper by one second, so value changes reach the observers and snackbars
     * are laid out.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun snackbarText(activity: TestActivity) =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun showsTheViewModelsLoadingErrorAndMessage() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

        activity.viewModel.loading.value = true
        idle()
        // The progress layout, with its "Working ..." message, is in the view tree only while
        // loading is true.
        assertNotNull(activity.findViewById<View>(ViewIds.progressLayoutRoot))
        assertEquals("Working ...", activity.findViewById<TextView>(ViewIds.textMessage)?.text.toString())
        activity.viewModel.loading.value = false
        idle()
        assertNull(activity.findViewById<View>(ViewIds.progressLayoutRoot))

        activity.viewModel.errorMessage.value = "Sign in failed"
        idle()
        assertEquals("Sign in failed", snackbarText(activity))
        activity.viewModel.statusMessage.value = "OTP sent"
        idle()
        // The status message replaces the error in the snackbar text that findViewById finds.
        assertEquals("OTP sent", snackbarText(activity))
    }

    @Test
    fun screensOpenInTheSavedLanguage() {
        LocaleHelper.setLanguage(context, "hi")

        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

        // A screen opened after the language was saved uses hi as its first locale.
        assertEquals("hi", activity.resources.configuration.locales[0].language)
    }
}
