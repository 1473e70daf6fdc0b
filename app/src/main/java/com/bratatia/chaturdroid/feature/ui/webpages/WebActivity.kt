/*
 * Displays the URL from the key_url_to_load intent extra in a WebView. If the extra is absent, the
 * activity finishes immediately without loading anything. The up button behaves like back.
 */
package com.bratatia.chaturdroid.feature.ui.webpages

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.databinding.LayoutIds
import app.databinding.ViewIds

class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_web)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val urlToLoad = intent.getStringExtra(key_url_to_load)
        if (urlToLoad == null) {
            // The return stops execution after finish, so loadUrl never receives a null URL.
            finish()
            return
        }
        findViewById<WebView>(ViewIds.webView).loadUrl(urlToLoad)
    }

    companion object {
        /**
         * Extra name that callers must use to pass the URL.
         */
        internal const val key_url_to_load = "key_url_to_load"
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            // Up is handled as back; the result of super is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
