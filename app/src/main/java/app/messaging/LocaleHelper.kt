package app.messaging

import android.content.Context
import android.content.res.Configuration
import app.feature.storage.prefs.PreferenceHelper
import java.util.Locale

/**
 * The app's language ("en", "hi" or "pa"), saved in the preferences and applied to a context's
 * resources; English until one is chosen.
 */
object LocaleHelper {
    private const val KEY_LANGUAGE = "selected_language"

    fun getSavedLanguage(context: Context?): String =
        context?.let { PreferenceHelper.get(it, KEY_LANGUAGE, "en") } ?: "en"

    fun getLanguage(context: Context?) = getSavedLanguage(context)

    /** Saves the language; the screens are recreated to show it. */
    fun setLanguage(context: Context?, language: String) {
        context?.let { PreferenceHelper.put(it, KEY_LANGUAGE, language) }
    }

    /** Sets the saved language on the context's resources and returns the context. */
    fun applySavedLanguage(context: Context): Context {
        val locale = Locale(getSavedLanguage(context))
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    fun onAttach(context: Context?) = applySavedLanguage(context!!)
}
