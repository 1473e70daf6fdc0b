/*
 * Only inflates its layout; it extends AppCompatActivity rather than BaseActivity, so it gets no
 * saved language, config or ad.
 */
package com.bratatia.chaturdroid.feature.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.LayoutIds

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_main)
    }
}
