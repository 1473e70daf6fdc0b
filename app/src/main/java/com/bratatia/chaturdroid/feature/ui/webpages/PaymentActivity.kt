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

class PaymentActivity : AppCompatActivity() {

    lateinit var authenticator: Authenticator
    internal val srcKey = "Src"
    internal val deviceIdKey = "deviceId"
    internal val versionCodeKey = "VersionCode"
    internal val authHeaderKey = "Authorization"
    internal val bearerPrefix = "bearer "
    internal val baseUrl = "https://api.example/"
    private val testBaseUrl = "https://test-api.example/"

    override fun onBackPressed() {
        AlertDialog.Builder(this).also {
            it.b("Payment")
            it.a("Do you really want cancel this payment?")
            it.a(android.R.drawable.ic_dialog_alert)
            it.b(android.R.string.yes, PaymentCancelListener(this))
            it.a(android.R.string.no, null)
        }.c()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(LayoutIds.activity_payment)

        supportActionBar?.d(true)

        authenticator.getIdToken(false)
            .b(ShowProgressConsumer(this))
            .a(DismissProgressAction(this))
            .d(PaymentUrlLoader(this))

        val cookieManager = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookie()
        } else {
            cookieManager.removeAllCookies(CookieRemoveCallback)
        }
        findViewById<WebView>(ViewIds.webView).webViewClient = PaymentWebViewClient()

        findViewById<WebView>(ViewIds.webView).webChromeClient = PaymentChromeClient(this)
    }

    companion object

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
