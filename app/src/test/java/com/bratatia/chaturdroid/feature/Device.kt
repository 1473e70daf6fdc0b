package com.bratatia.chaturdroid.feature

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.provider.Settings
import backend.BackendServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device's part of a run, as a phone has it: the stand-in backend on loopback (the app's Retrofit reads
 * its address, and home its pages'), a device id, and Play services with the Play Store installed, signed with the certificate
 * that Play services' client library checks.
 */
object Device {
    fun prepare(app: Application = RuntimeEnvironment.getApplication()) {
        System.setProperty("chatur.api.url", BackendServer.start())
        System.setProperty("chatur.pages.url", "${BackendServer.start()}pages/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val certificates = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx").apply { isAccessible = true }.get(null) as Array<*>
        val bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes").apply { isAccessible = true }
        val googleSigned = Signature(bytes.invoke(certificates[0]) as ByteArray)
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = 19420000
                signatures = arrayOf(googleSigned)
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }
}
