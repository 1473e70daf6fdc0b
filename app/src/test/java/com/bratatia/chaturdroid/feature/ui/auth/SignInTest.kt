/*
 * Drives sign-in on InitialSetupActivity through its ViewPager. Choosing a language moves it to
 * page 1, a valid number moves it to page 2, and a correct six-digit code opens profile setup. The
 * helpers type into the number field or the six code boxes, click, and then call runFor(200)
 * before any assert reads the result. Invalid numbers, short codes and wrong codes must each leave
 * the user signed out with the matching snackbar. A separate test checks RxHelpers.retryWithDelay
 * on a virtual clock.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import app.messaging.RxHelpers
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.runFor
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One box per digit, in order. enterCode puts character i into box i, so a code longer than
     * six characters would run past this list.
     */
    private val codeBoxes = listOf(R.id.ver_code_one, R.id.ver_code_two, R.id.ver_code_three, R.id.ver_code_four, R.id.ver_code_five, R.id.ver_code_six)

    @Before
    fun setUp() {
        Device.prepare(app)
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * The ViewPager's current page: 1 is the number page and 2 is the code page.
     */
    private fun page(activity: Activity) = activity.findViewById<ViewPager>(R.id.container).currentItem

    private fun sendCode(activity: Activity, number: String) {
        activity.findViewById<EditText>(R.id.editText_carrierNumber).setText(number)
        activity.findViewById<Button>(R.id.btn_sign_in_).performClick()
        runFor(200)
    }

    private fun enterCode(activity: Activity, code: String) {
        code.forEachIndexed { i, digit -> activity.findViewById<EditText>(codeBoxes[i]).setText(digit.toString()) }
        activity.findViewById<Button>(R.id.btn_verify).performClick()
        runFor(200)
    }

    @Test
    fun aNewUserChoosesALanguageSignsInWithTheCodeSentAndGoesToProfileSetup() {
        val controller = Robolectric.buildActivity(InitialSetupActivity::class.java).setup()
        controller.get().findViewById<Button>(R.id.button_hindi).performClick()
        runFor(200)
        val setup = controller.get()
        // Tapping Hindi must switch the activity's locale to "hi" as well as move the pager.
        assertEquals("hi", setup.resources.configuration.locales[0].language)
        assertEquals(1, page(setup))

        sendCode(setup, "98123 45678")
        assertEquals(2, page(setup))
        // The code is read back from PhoneAuthProvider.lastCodeSentTo. The number typed as "98123
        // 45678" is looked up as "+919812345678", and the signed-in user's phoneNumber must match
        // that form.
        enterCode(setup, PhoneAuthProvider.lastCodeSentTo("+919812345678")!!)

        assertEquals(UserDetailsActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        assertEquals("+919812345678", FirebaseAuth.getInstance().currentUser!!.phoneNumber)
    }

    @Test
    fun anInvalidNumberAShortCodeAndAWrongCodeAreRefused() {
        val setup = Robolectric.buildActivity(InitialSetupActivity::class.java).setup().get()
        // Goes straight to the number page without choosing a language.
        setup.findViewById<ViewPager>(R.id.container).currentItem = 1

        sendCode(setup, "12345")
        assertEquals("Invalid phone number.", snackbarText(setup))
        // A refused number keeps the pager on page 1.
        assertEquals(1, page(setup))

        sendCode(setup, "9812340000")
        val code = PhoneAuthProvider.lastCodeSentTo("+919812340000")!!
        // Five of the six digits are refused with "Enter Code" before the code itself is checked.
        enterCode(setup, code.take(5))
        assertEquals("Enter Code", snackbarText(setup))
        // Each digit becomes the next digit mod 10, so every position differs. For example, 482913
        // becomes 593024.
        enterCode(setup, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertEquals("Invalid code.", snackbarText(setup))

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The user document's read is retried 5 times; a read that still fails is an error (the setup check's failure route), not a missing user. */
    @Test
    fun aReadThatStillFailsAfterTheLastRetryEndsInItsError() {
        val clock = TestScheduler()
        // Every computation-scheduler timer now runs on this TestScheduler, so the retry delays
        // pass only when advanceTimeBy moves it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            var reads = 0
            val failure = IllegalStateException("offline")
            val check = RxHelpers.retryWithDelay(Observable.error<Boolean>(failure).doOnSubscribe { reads++ }, 5).test()
            // Thirty virtual seconds is enough for all the retries to run, as the asserts below
            // require.
            clock.advanceTimeBy(30, TimeUnit.SECONDS)
            check.assertError(failure)
            // The first subscription plus five retries makes 6 reads. The error that ends the
            // stream is the original exception.
            assertEquals(6, reads)
        } finally {
            // Reset in finally so the scheduler handler does not carry into later tests when an
            // assert fails.
            RxJavaPlugins.reset()
        }
    }
}
