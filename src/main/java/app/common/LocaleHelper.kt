package app.common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the in-app language choice to the app's resources.
 * Language codes: 0 simplified Chinese, 1 English, 2 Russian, 3 Kazakh, 5 Uzbek.
 */
object LocaleHelper {

    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context, languageType: Int) {
        val locale = when (languageType) {
            0 -> Locale.SIMPLIFIED_CHINESE
            2 -> Locale("ru")
            3 -> Locale("kk")
            5 -> Locale("uz")
            else -> Locale.ENGLISH
        }
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
