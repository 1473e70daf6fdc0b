package app.network.api

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** Test session on the stand-ins: each sign-in is a new phone number, so tests share no user. */
object StandIns {
    private val phones = AtomicLong(9800000000L)

    val authenticator get() = Authenticator(FirebaseAuth.getInstance(), FirebaseFirestore.getInstance(), "device-1")

    /** Signs the phone number in, by default a new one, with the code sent to it, and hands back the user. */
    fun signIn(phone: String = "+91${phones.incrementAndGet()}"): FirebaseUser {
        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            var verificationId: String? = null
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) { this.verificationId = verificationId }
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
            override fun onVerificationFailed(e: FirebaseException) = throw e
        }
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, Robolectric.buildActivity(Activity::class.java).get(), callbacks)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(callbacks.verificationId!!, PhoneAuthProvider.lastCodeSentTo(phone)!!))
        return FirebaseAuth.getInstance().currentUser!!
    }

    /** The app's Retrofit, pointed at the given server or else at the stand-in backend. */
    fun retrofit(baseUrl: String = BackendServer.start()): Retrofit {
        System.setProperty("chatur.api.url", baseUrl)
        return ApiServiceModule.provideRetrofit(authenticator)
    }
}
