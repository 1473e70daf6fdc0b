package app.network.api

import backend.BackendServer
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.atomic.AtomicLong
import retrofit2.Retrofit

/** Test session on the stand-ins: each sign-in is a new phone number, so tests share no user. */
object StandIns {
    private val phones = AtomicLong(9800000000L)

    val authenticator get() = Authenticator(FirebaseAuth.getInstance(), FirebaseFirestore.getInstance(), "device-1")

    /** Signs the phone number in, by default a new one, and hands back the user. */
    fun signIn(phone: String = "+91${phones.incrementAndGet()}"): FirebaseUser {
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(phone, "123456"))
        return FirebaseAuth.getInstance().currentUser!!
    }

    /** The app's Retrofit, pointed at the given server or else at the stand-in backend. */
    fun retrofit(baseUrl: String = BackendServer.start()): Retrofit {
        System.setProperty("chatur.api.url", baseUrl)
        return ApiServiceModule.provideRetrofit(authenticator)
    }
}
