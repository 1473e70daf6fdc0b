/*
 * Shows a payment page in a WebView after fetching an auth token. onCreate injects dependencies,
 * starts the token request wrapped in a progress indicator, clears cookies, and installs the web
 * and chrome clients. PaymentUrlLoader then loads the page using the key fields below as header
 * names. The activity ends with RESULT_CANCELED after the user confirms leaving, or with RESULT_OK
 * when the page closes its window.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.databinding.LayoutIds
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import dagger.android.AndroidInjection
import android.util.Log
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PaymentActivity : AppCompatActivity() {

    @Inject
    lateinit var authenticator: Authenticator
    /**
     * Held so onDestroy can dispose a token request that is still pending.
     */
    private var tokenRequest: Disposable? = null
    internal val srcKey = "Src"
    internal val deviceIdKey = "deviceId"
    internal val versionCodeKey = "VersionCode"
    internal val authHeaderKey = "Authorization"
    internal val bearerPrefix = "bearer "
    /**
     * Read from a system property, with a default as fallback. PaymentUrlLoader appends "v1/..."
     * directly, so the value needs a trailing slash.
     */
    internal val baseUrl = System.getProperty("chatur.api.url", "https://api.example/")
    private val testBaseUrl = "https://test-api.example/"

    /**
     * Back only asks for confirmation; "yes" finishes through PaymentCancelListener, while "no"
     * just dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this).also {
            it.setTitle("Payment")
            it.setMessage("Do you really want cancel this payment?")
            it.setIcon(android.R.drawable.ic_dialog_alert)
            it.setPositiveButton(android.R.string.yes, PaymentCancelListener(this))
            it.setNegativeButton(android.R.string.no, null)
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before authenticator is used below.
        AndroidInjection.inject(this)
        setContentView(LayoutIds.activity_payment)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Progress shows on subscribe and hides in doFinally, even on failure. Errors are only
        // logged, so no page is loaded in that case.
        tokenRequest = authenticator.getIdToken(false)
            .doOnSubscribe(ShowProgressConsumer(this))
            .doFinally(DismissProgressAction(this))
            .subscribe(PaymentUrlLoader(this), { error -> Log.w("PaymentActivity", "Token retrieval failed", error) })

        val cookieManager = CookieManager.getInstance()
        // Older platforms get the synchronous removal call; newer ones the asynchronous call with
        // a logging callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookie()
        } else {
            cookieManager.removeAllCookies(CookieRemoveCallback)
        }
        findViewById<WebView>(ViewIds.webView).webViewClient = PaymentWebViewClient()

        findViewById<WebView>(ViewIds.webView).webChromeClient = PaymentChromeClient(this)
    }

    override fun onDestroy() {
        // Disposing stops a token that arrives late from loading into a destroyed activity.
        tokenRequest?.dispose()
        super.onDestroy()
    }

    companion object {}

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up button goes through the same confirmation dialog as back.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
