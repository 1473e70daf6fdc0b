package app.messaging

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Window
import app.databinding.StringIds
import app.resources.StringResources
import com.bratatia.chaturdroid.feature.model.enums.AgeRange
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Formatting, version and sharing helpers the screens share (also imported as UiUtils).
 */
object AppUtils {

    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context?): Long =
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionCode.toLong() } ?: 0L

    fun getVersionName(context: Context?): String =
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""

    /** The time from start to end as "2d 3h", "3h 5m" or "5m"; nothing left reads "0m". */
    fun formatDuration(start: Date, end: Date?): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(maxOf(0L, (end?.time ?: 0L) - start.time))
        return when {
            minutes >= 24 * 60 -> "${minutes / (24 * 60)}d ${minutes % (24 * 60) / 60}h"
            minutes >= 60 -> "${minutes / 60}h ${minutes % 60}m"
            else -> "${minutes}m"
        }
    }

    /** How long ago the date was: "just now", "5m ago", "3h ago" or "2d ago". */
    fun formatTimeAgo(date: Date): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - date.time)
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> "${minutes}m ago"
            minutes < 24 * 60 -> "${minutes / 60}h ago"
            else -> "${minutes / (24 * 60)}d ago"
        }
    }

    fun dpToPxWithContext(dp: Int, context: Context?): Int =
        context?.let { (dp * it.resources.displayMetrics.density).roundToInt() } ?: dp

    fun getAgeRangeLabel(context: Context, ageRange: AgeRange?): String = when (ageRange) {
        AgeRange.L05_TO_08 -> context.getString(StringIds.L05_TO_08)
        AgeRange.L09_TO_12 -> context.getString(StringIds.L09_TO_12)
        AgeRange.L13_TO_18 -> context.getString(StringIds.L13_TO_18)
        AgeRange.L19_TO_24 -> context.getString(StringIds.L19_TO_24)
        AgeRange.L24_PLUS -> context.getString(StringIds.L24_PLUS)
        null -> ""
    }

    /** The count with thousands separators: 1234567 gives "1,234,567". */
    fun formatCount(count: Long): String = String.format(Locale.US, "%,d", count)

    /** The count in at most four characters: 950, "1.2K", "3.4M". */
    fun formatCompactCount(count: Long): String = when {
        count >= 1_000_000 -> compactLabel(count, 1_000_000, "M")
        count >= 1_000 -> compactLabel(count, 1_000, "K")
        else -> count.toString()
    }

    /** One decimal below ten units ("1.2K"), whole units from ten up ("12K"), never rounding up a unit. */
    private fun compactLabel(count: Long, unit: Long, suffix: String): String {
        val tenths = count / (unit / 10)
        return if (tenths < 100) "${tenths / 10}.${tenths % 10}$suffix" else "${tenths / 10}$suffix"
    }

    /** The server's hexadecimal id as a number, so the same id always keeps the same row. */
    fun toDecimalValue(id: String?): Long? = id?.toBigIntegerOrNull(16)?.toLong()

    fun toDecimalValue(value: Long): Double = value.toDouble()

    /** The text in the language ("en_IN" …) or, missing that, in English. */
    fun getLanguageData(language: String, texts: Map<String, String>?): String? = texts?.get(language) ?: texts?.get("en_IN")

    /** The details support needs: user id, app version and device. */
    fun buildUserDetails(context: Context, userId: String?): String =
        "\n\nUser id: $userId\nApp version: ${getVersionName(context)} (${getVersionCode(context)})" +
            "\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"

    /** Shares the text and image to WhatsApp, or says it is not installed. */
    fun shareToWhatsApp(activity: Activity, message: String, image: Uri) {
        val intent = Intent(Intent.ACTION_SEND).setPackage("com.whatsapp").setType("image/*")
            .putExtra(Intent.EXTRA_TEXT, message).putExtra(Intent.EXTRA_STREAM, image)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.showToast(activity.getString(StringResources.whatsapp_not_installed))
        }
    }
}

fun Long.formatCount() = AppUtils.formatCount(this)
