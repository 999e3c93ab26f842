/*
 * Makes the chosen language both the process default locale and the locale of these resources, so
 * later string lookups through this context use it.
 */
package app.common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import localization.StringResources

/**
 * Applies the in-app language choice to the app's resources.
 * Language codes as in [StringResources.localeOf].
 */
object LocaleHelper {

    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context, languageType: Int) {
        val locale = StringResources.localeOf(languageType)
        Locale.setDefault(locale)
        // The configuration is copied first, so the resources' live configuration object is not
        // edited in place before the update.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
