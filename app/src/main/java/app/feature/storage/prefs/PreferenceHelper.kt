package app.feature.storage.prefs

import android.content.Context
import android.preference.PreferenceManager

/**
 * The app's settings and markers, in the default shared preferences. A name that callers write
 * under one key and read under another holds one key: lastOpenTimeKey is KEY_LAST_OPEN_TIME, and
 * the drawer's sound switch (saved as KEY_NOTIFICATIONS) is the one sound setting that the music
 * and the quiz and contest sounds read. The day-2 notification's KEY_DAY2_TAKEN is the marker of a
 * finished quiz, KEY_QUIZ_FINISHED.
 */
object PreferenceHelper {
    const val KEY_DAY0_SHOWN = "day0_shown"
    const val KEY_DAY1_SHOWN = "day1_shown"
    const val KEY_DAY2_SHOWN = "day2_shown"
    const val KEY_SIX_DAYS_SHOWN = "six_days_shown"
    const val KEY_LAST_OPEN_TIME = "last_open_time"
    const val lastOpenTimeKey = KEY_LAST_OPEN_TIME
    const val KEY_LOW_COIN_TIME = "low_coin_time"
    const val KEY_START_TIME = "start_time"
    const val KEY_BACKGROUND_SERVICE_TIME = "background_service_time"
    const val KEY_SETUP_COMPLETED = "setup_completed"
    const val KEY_QUIZ_FINISHED = "quiz_finished"
    const val KEY_DAY2_TAKEN = KEY_QUIZ_FINISHED
    const val KEY_CONTEST_STARTED = "contest_started"
    const val KEY_LATEST_VERSION_CODE = "latest_version_code"
    const val KEY_IGNORE_UPDATE_COUNT = "ignore_update_count"
    const val KEY_DISABLE_UPDATE_SHOW = "disable_update_show"
    const val KEY_NOTIFICATIONS = "sound_enabled"
    const val KEY_SOUND_ON = KEY_NOTIFICATIONS
    const val KEY_SOUND_ENABLED = KEY_NOTIFICATIONS
    const val MUSIC_ENABLED = KEY_NOTIFICATIONS
    const val SOUND_PREF = KEY_NOTIFICATIONS
    // "No thanks" on the update dialog counts the dismissals and records the version it declined.
    const val RATING_PROMPT_COUNT = KEY_IGNORE_UPDATE_COUNT
    const val RATING_TIMESTAMP = KEY_LATEST_VERSION_CODE
    const val appVersionKey = "app_version"
    const val firstOpenKey = "first_open"
    const val homeOpenedKey = "home_opened"

    private fun prefs(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

    /** The stored value, or the default when the key holds none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(context: Context, key: String, default: T): T = prefs(context).all[key] as T? ?: default

    fun put(context: Context, key: String, value: Any) {
        prefs(context).edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun getBoolean(context: Context, key: String, default: Boolean) = get(context, key, default)
    fun getInt(context: Context, key: String, default: Int) = get(context, key, default)
    fun getLong(context: Context, key: String, default: Long) = get(context, key, default)
    fun putBoolean(context: Context, key: String, value: Boolean) = put(context, key, value)
    fun setBoolean(context: Context, key: String, value: Boolean) = put(context, key, value)
    fun putInt(context: Context, key: String, value: Int) = put(context, key, value)
    fun putLong(context: Context, key: String, value: Long) = put(context, key, value)
}
